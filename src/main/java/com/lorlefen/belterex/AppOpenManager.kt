package com.lorlefen.belterex

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads the app-open ad for the unit id that remote config gives the splash ("app_open_ad_id").
 */
class AppOpenManager {
    private var adId = ""
    private var appOpenAd: AppOpenAd? = null

    fun setAdId(id: String) {
        adId = id
    }

    fun loadInterstitial(context: Context) {
        AppOpenAd.load(context, adId, AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("AppOpenManager", "no app-open ad: ${loadAdError.message}")
                }
            })
    }
}
