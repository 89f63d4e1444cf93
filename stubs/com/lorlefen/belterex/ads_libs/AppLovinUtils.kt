/*
 * Stand-in for the app's AppLovin ads helper over the AppLovin SDK, which no registry serves:
 * no ad is loaded or shown. Where a flow waits on an ad (splash interstitial, screen-open
 * counter), the callback runs at once so the flow goes on.
 */
package com.lorlefen.belterex.ads_libs

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

object AppLovinUtils {

    /** There is no native ad, so the slot is hidden. */
    fun showNativeAd(container: FrameLayout) {
        container.removeAllViews()
        container.visibility = View.GONE
    }

    /** [callback] gets true: no pop-up was shown, carry on. */
    fun screenOpenCount(activity: Activity, callback: (Boolean) -> Unit) {
        callback(true)
    }

    /** No interstitial, so [onDone] runs at once. */
    fun loadInterstitialSplash(activity: Activity, onDone: () -> Unit) {
        onDone()
    }
}
