/*
 * Waits the given milliseconds, shows the happy moment, then lifts the auto-interstitial block.
 */
package com.telriro.premiumhelper

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

private suspend fun PremiumHelper.showHappyMoment(
    delay: Int,
    activity: AppCompatActivity,
    @StyleRes themeResId: Int,
    onHidden: () -> Unit
) {
    delay(delay.toLong())
    happyMoment.show(activity, themeResId, onHidden)

    // The block is lifted one second after show returns, not when the happy moment is hidden.
    delay(1000L)
    autoInterstitialsCoordinator.isAutoInterstitialBlocked = false
}
