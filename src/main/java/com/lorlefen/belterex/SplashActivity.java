/*
 * Shows a splash screen that swaps two icons for about four seconds on a background thread, and
 * then opens MainActivity. onCreate first starts the notification, ad and crash-reporting SDKs,
 * resets the click counter and preloads an interstitial. Navigation goes through goNext, from the
 * end of the animation or from the inherited updateUI billing callback. isSplash stops a second
 * start after the first.
 */
package com.lorlefen.belterex;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorlefen.belterex.utils.BaseActivity;
import com.lorlefen.belterex.utils.SessionManager;
import com.lorlefen.belterex.utils.ads.GoogleAds;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;

public class SplashActivity extends BaseActivity {

    ImageView mImageView, mImageView2;
    boolean isSplash = true;
    boolean animationFinish = false;

    // Set once the in-app billing state has been reported through updateUI
    boolean iapResponse = false;

    private void goNext(boolean isAnimationFinish) {
        log("goNext", null);
        // && binds tighter than ||, so a true argument alone is enough. A false argument needs
        // isSplash, animationFinish and iapResponse all set.
        if (isSplash && animationFinish && iapResponse || isAnimationFinish) {
            // Cleared before starting MainActivity, so a later call with false does nothing.
            isSplash = false;
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initUtils() {
        log("initUtils", null);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // Initialize the Mobile Ads SDK.
        // Initialize the Audience Network SDK
        MobileAds.initialize(this);
        // Both ad SDKs are started before GoogleAds loads the interstitial below.
        AudienceNetworkAds.initialize(this);

        SessionManager sessionManager = SessionManager.Companion.getInstance(this);
        GoogleAds googleAds = GoogleAds.Companion.getInstance(this, sessionManager);
        googleAds.interstitialAd(false, true, null);
        // Reset on each splash, so the click count starts from zero every time the app launches.
        sessionManager.putInt("click_count", 0);
    }

    private void log(String message, Throwable t) {
        // Logged to logcat at error level with the optional throwable, and added to Crashlytics as
        // a breadcrumb.
        Log.e("SplashActivity", message, t);
        FirebaseCrashlytics.getInstance().log("E/SplashActivity" + ": " + message);  // adds log statement to Crashlytics.
    }

    private void setUpViews() {
        log("setUpViews", null);
        mImageView = findViewById(R.id.img_view_icon);
        mImageView2 = findViewById(R.id.img_view_icon2);
        // The loop sleeps, so it runs off the UI thread and posts each visibility change through
        // runOnUiThread.
        Thread t = new Thread() {
            public void run() {

                try {
                    // 8 passes of 500 ms each: even passes show the second icon and odd passes
                    // show the first, so the sequence ends on the first icon.
                    for (int i = 0; i < 8; i++) {
                        if (i % 2 == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImageView2.setVisibility(View.VISIBLE);
                                    mImageView.setVisibility(View.INVISIBLE);

                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mImageView2.setVisibility(View.INVISIBLE);
                                    mImageView.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        sleep(500);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The callback sets the flag and calls goNext on the UI thread, so
                            // both happen there; a splash the user has left opens nothing.
                            animationFinish = true;
                            if (!isFinishing()) goNext(true);
                        }
                    });
                } catch (InterruptedException e) {
                    // If the thread is interrupted, the loop stops and the final runnable is never
                    // posted, so the animation path does not navigate.
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        log("onCreate", null);
        // The shared billing client is set to null before super.onCreate runs.
        BaseActivity.Companion.setBillingClient(null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initUtils();
        setUpViews();
    }


    @Override
    public void updateUI() {
        log("updateUI", null);
        super.updateUI();
        // Records that billing has answered. goNext is then given false, so it navigates only if
        // the other flags are also set.
        iapResponse = true;
        goNext(false);
    }
}
