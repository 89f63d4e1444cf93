/*
 * Stand-in for the com.mankirat.approck ads and subscription library, which no registry serves:
 * its button-click counter, which would show an interstitial every few clicks. No ad is shown, so
 * the caller's callback runs at once and the flow goes on.
 */
package com.mankirat.approck.lib.admob

import android.app.Activity

object AdMobUtil {

    /** [callback] gets true: there was no pop-up, carry on. */
    fun buttonClickCount(activity: Activity, callback: (Boolean) -> Unit) {
        callback(true)
    }
}
