/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the base of native ads and their images.
 * The stand-in never loads one.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
