package com.lorlefen.belterex.utils

import android.content.Context
import android.util.Log
import app.permissions.sendEvent

/**
 * Screen events go to the premium helper's analytics, which stands in for Firebase Analytics.
 */
object FirebaseUtil {

    @JvmStatic
    fun analytics(context: Context?, screen: String, event: String) {
        Log.d("FirebaseUtil", "$screen: $event")
        sendEvent(event)
    }
}
