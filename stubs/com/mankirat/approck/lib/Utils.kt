/*
 * Stand-in for the com.mankirat.approck ads and subscription library, which no registry serves:
 * its connectivity check, answered from the system's ConnectivityManager.
 */
package com.mankirat.approck.lib

import android.content.Context
import android.net.ConnectivityManager

object Utils {

    /** Hands [callback] true when there is a connected active network, false otherwise. */
    @Suppress("DEPRECATION")
    fun hasInternetConnection(context: Context, callback: (Boolean) -> Unit) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        callback(manager.activeNetworkInfo?.isConnected == true)
    }
}
