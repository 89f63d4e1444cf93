/*
 * Runs a 1.5-second minimum splash delay and the wait for initialization concurrently in the given
 * scope, awaiting both inside JsonUtils.runWithTimeout with phMaxTimeoutMillis.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import utils.JsonUtils

private suspend fun PremiumHelper.waitForInitComplete(
    scope: CoroutineScope,
    phMaxTimeoutMillis: Long
): List<Boolean> {
    val minSplashTimeout = scope.async {
        delay(1500)
        true
    }
    val initActions = scope.async {
        // Skips collecting if already initialized; otherwise suspends until isInitialized emits
        // true.
        if (!isInitialized.value) {
            isInitialized.first { it }
        }
        true
    }
    return JsonUtils.runWithTimeout(phMaxTimeoutMillis) {
        awaitAll(minSplashTimeout, initActions)
    }
}
