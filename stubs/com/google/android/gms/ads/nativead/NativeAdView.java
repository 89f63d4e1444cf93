/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the root view of a native ad
 * layout (newer API). It shows its children as laid out; no ad ever fills them.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
