/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: ad events; the stand-in never loads an ad, so only failures are reported.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
