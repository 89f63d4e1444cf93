/*
 * Models three ad placement modes as a sealed hierarchy. Each variant carries its own setting and
 * reports an integer code from the companion constants, so callers can branch either on the
 * variant or on the code.
 */
package com.telriro.premiumhelper.ui.phadsadapter

sealed class AdMode {
    companion object {
        const val TYPE_INTERVAL = 0
        const val TYPE_ONE_AD_PER_PAGE = 1
        const val TYPE_FIXED_POSITIONS = 2
    }

    abstract val type: Int

    data class Interval(val interval : Int) : AdMode() {
        override val type: Int
            get() = TYPE_INTERVAL
    }

    data class OneAdPerPage (val enabled: Boolean = true) : AdMode() {
        override val type: Int
            get() = TYPE_ONE_AD_PER_PAGE
    }

    data class FixedPositions(val listOfAdPositions: Set<Int>) : AdMode() {
        override val type: Int
            get() = TYPE_FIXED_POSITIONS
    }
}
