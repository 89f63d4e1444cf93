/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a loaded native ad (newer API).
 * The stand-in never loads one.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
