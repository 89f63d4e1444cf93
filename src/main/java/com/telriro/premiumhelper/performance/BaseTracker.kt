/*
 * Gates performance event sending behind a configuration flag that is read on each call.
 */
package com.telriro.premiumhelper.performance

import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.PremiumHelper

open class BaseTracker {

    private val isEnabled: Boolean
        get() = PremiumHelper.getInstance().configuration.get(BuildConfig.PH_SEND_PERFORMANCE_EVENTS)

    fun sendEvent(doSendEvent: () -> Unit) {
        // When the flag is off, the lambda is skipped entirely.
        if (isEnabled) doSendEvent()
    }
}
