/*
 * Turns an AdMode into flat fields. The init block reads the mode's variant and fills only the
 * matching field, leaving the others at their defaults of 0, false and an empty set.
 */
package com.telriro.premiumhelper.ui.phadsadapter

import logging.Logger

class AdSettings(val adType: PhAdsAdapter.AdType, val adMode: AdMode) {
    internal var repeatInterval = 0
    internal var oneAdPerScreen = false
    internal var fixedAdPositions = setOf<Int>()

    init {
        when (adMode) {
            is AdMode.Interval -> {
                val cadModeValue = adMode.interval

                // A zero or negative value, such as Interval(0) or Interval(-3), is logged and
                // leaves repeatInterval at 0.
                if (cadModeValue > 0) {
                    this.repeatInterval = cadModeValue
                } else {
                    Logger.e("AdSettings: adModeValue must be integer in AdDisplayType.INTERVAL")
                }

            }

            is AdMode.OneAdPerPage -> {
                // A disabled OneAdPerPage is only logged, so oneAdPerScreen stays false.
                if (adMode.enabled) {
                    this.oneAdPerScreen = true
                } else {
                    Logger.e("AdSettings: adModeValue must be enabled in AdDisplayType.ONE_AD_PER_SCREEN")
                }

            }

            is AdMode.FixedPositions -> {
                try {
                    this.fixedAdPositions = adMode.listOfAdPositions
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e("AdSettings: adModeValue must be Set<Int> in AdDisplayType.FIXED_POSITIONS")
                }
            }
        }
    }

}
