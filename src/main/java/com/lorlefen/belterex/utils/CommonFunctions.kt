package com.lorlefen.belterex.utils

import com.lorlefen.belterex.utils.ConstantValues.Constants
import com.lorlefen.belterex.utils.ConstantValues.SharedPrefConstant
import com.lorlefen.belterex.utils.ads.GoogleAds

object CommonFunctions {

    /**
     * Counts screen switches in "click_count" (reset on each launch by SplashActivity) and shows the
     * preloaded interstitial every Constants.CLICK_COUNT switches.
     */
    @JvmStatic
    fun clickCountCal(sessionManager: SessionManager, googleAds: GoogleAds) {
        val clicks = sessionManager.getInt(SharedPrefConstant.CLICK_COUNT, 0) + 1
        if (clicks >= Constants.CLICK_COUNT) {
            sessionManager.putInt(SharedPrefConstant.CLICK_COUNT, 0)
            googleAds.interstitialAd(true, false, null)
        } else {
            sessionManager.putInt(SharedPrefConstant.CLICK_COUNT, clicks)
        }
    }
}
