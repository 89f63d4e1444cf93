/*
 * Stand-in for the premium helper library's banner ad view (com.telriro.ads), which no registry
 * serves: an empty FrameLayout that stays hidden, since no ad is ever loaded.
 */
package com.telriro.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class PhShimmerBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        visibility = View.GONE
    }
}
