/*
 * Counts down in one-second ticks, writing an HH:MM:SS string into the view model's timerText,
 * then clears the view model's timer reference and refreshes state when finished.
 */
package premium.ui

import android.os.CountDownTimer
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownTimer(millisInFuture: Long, private val viewModel: PremiumViewModel) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        viewModel.countdownTimer = null
        viewModel.refreshState()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Hours wrap at 24, so 90,061,000 ms (25 h 1 m 1 s) shows as 01:01:01.
        val tickFormat = String.format(
            Locale.getDefault(), "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24,
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        )

        viewModel.timerText.update(tickFormat)
    }
}
