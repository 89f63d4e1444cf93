/*
 * Formats epoch milliseconds as a local date-time string, and elapsed milliseconds as an
 * hours:minutes:seconds duration.
 */
package com.telriro.premiumhelper.util

import android.annotation.SuppressLint
import android.text.format.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object DateTimeUtils {

    fun toHumanReadableDate(millis: Long): String {
        return DateFormat.format("dd-MM-yyyy HH:mm:ss", Date(millis)).toString()
    }

    /**
     * Takes the whole hours out of the total minutes, and the whole minutes out of the total
     * seconds, so 3,725,000 ms gives 01:02:05; hours are not capped at 24.
     */
    @SuppressLint("DefaultLocale")
    fun toHumanReadableDuration(millis: Long): String {
        return java.lang.String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millis
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millis)
            )
        )
    }
}
