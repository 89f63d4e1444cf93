package com.lorlefen.belterex.utils.ads

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.lorlefen.belterex.R
import com.lorlefen.belterex.utils.SessionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.formats.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference

/**
 * Shows app open, banner, interstitial and native ads for one Activity. Instances are shared
 * through getInstance, and loaded full-screen ads live in the companion object.
 */
class GoogleAds {


    val context: Activity
    private val sessionManager: SessionManager

    constructor(context: Activity, sessionManager: SessionManager) {
        this.context = context
        this.sessionManager = sessionManager
    }


    companion object {


        /**
         * The cached ads and showing flags are process-wide, so every GoogleAds instance reads and
         * writes the same state.
         */
        private var instance: WeakReference<GoogleAds>? = null
        private var interstitialAd: InterstitialAd? = null
        private var appOpenAd: AppOpenAd? = null
        var isAppOpenAdShowing = false
        var isInterstitialAdShowing = false

        private fun log(msg: String, tr: Throwable? = null) {
        Log.e("GoogleAds", msg,tr)
        FirebaseCrashlytics.getInstance().log("E/${"GoogleAds"}: $msg")
    }


        /**
         * The instance is shared while calls come from the same Activity; a call from another
         * Activity gets a new one. It is held weakly, so a finished Activity is not kept.
         */
        fun getInstance(context: Activity, sessionManager: SessionManager): GoogleAds {
            // Read once: the weakly held instance may be collected between two reads.
            val current = instance?.get()
            log("getInstance : (instance == null) = ${(current == null)}")
            if (current?.context === context) {
                return current
            }
            val created = GoogleAds(context, sessionManager)
            instance = WeakReference(created)
            return created
        }


    }

    /**
     * Shows a cached app open ad at once unless onlyLoad is set or one is already showing. With no
     * cached ad it loads one, and showAfterLoad decides whether that load is shown.
     * customAdListener runs on dismiss, on a failure to show, and on a failure to load. It never
     * runs after a load that is only cached, after a failed reload on dismiss, or when onlyLoad
     * meets a cached ad.
     */
    fun appOpenAdd(showAfterLoad: Boolean = false, onlyLoad: Boolean = false, customAdListener: () -> Unit) {

        log("appOpenAdd")
        // Mutable copy captured by the callbacks, so one call shows at most one ad. It is cleared
        // after any show, so the reload started on dismiss is only cached, not shown.
        var showAfterLoadTemp2 = showAfterLoad
        // Set on dismiss, which releases the caller, so a failed reload after it does not release
        // the caller a second time.
        var dismissed = false
        val request = AdRequest.Builder().build()
        // Declared nullable before the content callback, so the dismiss handler can reuse the same
        // load callback for its reload. It is assigned further down.
        var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
        val callback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                log("appOpenAdd : onAdDismissedFullScreenContent")
                // Cleared before the reload so a later call cannot show the ad that was just
                // dismissed.
                appOpenAd = null
                isAppOpenAdShowing = false
                dismissed = true
                customAdListener.invoke()
                // Preloads the next ad into appOpenAd. showAfterLoadTemp2 is already false here,
                // so this ad waits for the next call.
                AppOpenAd.load(context, "", AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)


            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                log("appOpenAdd : onAdFailedToShowFullScreenContent")
                isAppOpenAdShowing = false
                customAdListener.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                log("appOpenAdd : onAdShowedFullScreenContent")
                isAppOpenAdShowing = true
            }
        }


        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */


            override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                log("appOpenAdd : onAppOpenAdLoaded : showAfterLoadTemp2 =$showAfterLoadTemp2 : isAppOpenAdShowing =${isAppOpenAdShowing}")
                appOpenAd = ad

                // isAppOpenAdShowing stops a second ad from stacking over one already on screen.
                if (!onlyLoad && !isAppOpenAdShowing && showAfterLoadTemp2) {
                    appOpenAd?.show(context, callback)
                    showAfterLoadTemp2 = false
                }
            }
           /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */


            override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error.
                log("appOpenAdd : onAppOpenAdFailedToLoad : message =${loadAdError.message} : code =${loadAdError.code}")
                // A failed load also releases the caller, so flows waiting on the ad continue.
                isAppOpenAdShowing = false
                if (!dismissed) customAdListener.invoke()
            }


        }



        log("appOpenAd =$appOpenAd : onlyLoad =${onlyLoad} : isAppOpenAdShowing =${isAppOpenAdShowing}")
        if (appOpenAd == null) {
            AppOpenAd.load(context, "", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
        } else if (!onlyLoad && !isAppOpenAdShowing) {
            appOpenAd?.show(context, callback)
            showAfterLoadTemp2 = false
        }


    }

    fun bannerAd(llAdContainer: LinearLayout, adSize: AdSize = AdSize.BANNER) {
        log("bannerAd")
        sessionManager.getInt("is_premium", -1)
        // Ads are switched off for every user, premium or not
        if (true) {
            llAdContainer.visibility = View.GONE
            return
        }

        val adView = AdView(context).apply {
            this.adSize = adSize
            adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        }


        val adListener: AdListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                log("bannerAd : onAdClicked")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                log("bannerAd : onAdClosed")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                log("bannerAd : onAdFailedToLoad : code = ${adError.code} : message = ${adError.message}")
                // Hides the container on failure so no empty slot stays on screen.
                llAdContainer.visibility = View.GONE
            }

            override fun onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                log("bannerAd : onAdImpression")
            }

            override fun onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                log("bannerAd : onAdLeftApplication")
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                log("bannerAd : onAdLoaded")
                // The AdView is added only after it loads, and old views are removed first, so the
                // container never holds more than one banner.
                llAdContainer.removeAllViews()
                llAdContainer.addView(adView)
                llAdContainer.visibility = View.VISIBLE

            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                log("bannerAd : onAdOpened")
            }
        }
        adView.adListener = adListener
        AdRequest.Builder().build()
    }

    /**
     * interstitialCloseListener is invoked whenever no ad ends up shown, so callers can always
     * continue from it.
     */
    fun interstitialAd(showAfterLoad: Boolean = false, onlyLoad: Boolean = false, interstitialCloseListener: (() -> Unit)? = null) {

        log("interstitialAd : showAfterLoad = $showAfterLoad : onlyLoad = $onlyLoad : isInterstitialAdShowing = ${isInterstitialAdShowing} : (interstitialAd == null) = ${interstitialAd == null}")


        sessionManager.getInt("is_premium", -1)
        // Ads are switched off for every user, premium or not
        if (true) {
            // The caller's listener still runs here so that any flow waiting on the ad moves on.
            interstitialCloseListener?.invoke()
            return
        }

        if (interstitialAd == null) {


            val adListener: AdListener = object : AdListener() {
                override fun onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    log("interstitialAd : onAdClicked")
                }

                override fun onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    log("interstitialAd : onAdClosed")
                    interstitialCloseListener?.invoke()
                    interstitialAd?.let {
                        AdRequest.Builder().build()
                    }
                    // Reset only after close, so calls made while the ad is on screen do not show
                    // it again.
                    isInterstitialAdShowing = false
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    log("interstitialAd : onAdFailedToLoad : code=${adError.code} : message=${adError.message}")


                }

                override fun onAdImpression() {
                    // Code to be executed when an impression is recorded
                    // for an ad.
                    log("interstitialAd : onAdImpression")
                }

                override fun onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                    log("interstitialAd : onAdLeftApplication")
                }

                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    log("interstitialAd : onAdLoaded : showAfterLoad = $showAfterLoad : onlyLoad = $onlyLoad")
                    // These values are captured from the call that created interstitialAd. Later
                    // calls reuse the same object and listener, so their arguments never reach
                    // this check.
                    if (showAfterLoad && !onlyLoad && !isInterstitialAdShowing) {
                        interstitialAd?.show()
                        isInterstitialAdShowing = true
                    }

                }

                override fun onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    log("interstitialAd : onAdOpened")
                }
            }
            // Created once and reused. The listener attached here stays bound to this first call's
            // close listener.
            interstitialAd = InterstitialAd(context)
            interstitialAd?.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            interstitialAd?.adListener = adListener
        }

        log("interstitialAd : interstitialAd.isLoaded = ${interstitialAd!!.isLoaded}")
        if (!interstitialAd!!.isLoaded) {

            interstitialAd?.let {
                AdRequest.Builder().build()
            }
            // The ad is not ready, so the caller is released at once instead of waiting for a
            // load.
            interstitialCloseListener?.invoke()
        } else if (!onlyLoad && !isInterstitialAdShowing) {
            interstitialAd?.show()
            // Set right after show(), before any callback, so a quick second call cannot show it
            // twice.
            isInterstitialAdShowing = true
        }

    }

    fun nativeAdvanceAd(containerLayout: LinearLayout) {
        log("nativeAdvanceAd")

        sessionManager.getInt("is_premium", -1)
        // Ads are switched off for every user, premium or not
        if (true) {
            containerLayout.visibility = View.GONE
            return
        }
        // Inflated without a parent because it is added to containerLayout only once an ad has
        // loaded.
        val unifiedNativeAdView: UnifiedNativeAdView =
            LayoutInflater.from(context).inflate(R.layout.native_ad_google, null) as UnifiedNativeAdView

        // Set up the Media View.
        unifiedNativeAdView.mediaView = unifiedNativeAdView.findViewById(R.id.ad_media)
        unifiedNativeAdView.headlineView = unifiedNativeAdView.findViewById(R.id.ad_headline)
        unifiedNativeAdView.bodyView = unifiedNativeAdView.findViewById(R.id.ad_body)
        unifiedNativeAdView.callToActionView = unifiedNativeAdView.findViewById(R.id.ad_call_to_action)
        unifiedNativeAdView.iconView = unifiedNativeAdView.findViewById(R.id.ad_icon)
        unifiedNativeAdView.priceView = unifiedNativeAdView.findViewById(R.id.ad_price)
        unifiedNativeAdView.starRatingView = unifiedNativeAdView.findViewById(R.id.ad_stars)
        unifiedNativeAdView.storeView = unifiedNativeAdView.findViewById(R.id.ad_store)
        unifiedNativeAdView.advertiserView = unifiedNativeAdView.findViewById(R.id.ad_advertiser)


        loadNativeAds(unifiedNativeAdView, containerLayout)

    }

    private fun loadNativeAds(unifiedNativeAdView: UnifiedNativeAdView, containerLayout: LinearLayout) {
        // Declared first so the loaded listener can reference the loader. It is assigned before
        // any callback can fire.
        var adLoader: AdLoader? = null
        adLoader = AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
            .forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                    // isLoading stays true while more ads are pending, so the view is filled only
                    // once the loader has finished.
                    if (!adLoader!!.isLoading) {
                        containerLayout.removeAllViews()
                        containerLayout.addView(unifiedNativeAdView)
                        populateNativeAdView(ad, unifiedNativeAdView)
                    }
                }
            })
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.${errorCode}")
                }

                override fun onAdLoaded() {
                }
            })
            .build()
        AdRequest.Builder().build()
    }

    /**
     * Optional assets that are null are set INVISIBLE rather than GONE, so the layout keeps its
     * shape across ads.
     */
    private fun populateNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.bodyView as TextView).text = nativeAd.body
        (adView.callToActionView as Button).text = nativeAd.callToAction

        val icon: NativeAd.Image? = nativeAd.icon

        if (icon == null) {
            adView.iconView.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }


        // Called after every asset view is filled, binding this ad to the view.
        adView.setNativeAd(nativeAd)


        adView.visibility = View.VISIBLE
    }

}
