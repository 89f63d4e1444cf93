/*
 * Stand-in for the app's app-open ad manager over the AppLovin SDK, which no registry serves:
 * it keeps the ad id it is given and loads no ad.
 */
package com.lorlefen.belterex.ads_libs

import android.content.Context

class AppOpenManager {
    private var adId = ""

    fun setAdId(adId: String) {
        this.adId = adId
    }

    /** There is no ad network behind the stand-in, so nothing loads. */
    fun loadInterstitial(context: Context) {
    }
}
