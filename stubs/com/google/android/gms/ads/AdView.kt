/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a banner view that stays empty
 * and hidden.
 */
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null

    init {
        visibility = View.GONE
    }
}
