/*
 * Suspends until billing returns active purchases, discarding the result.
 */
package com.telriro.premiumhelper

private suspend fun PremiumHelper.fetchActivePurchases() {
    billing.getActivePurchases()
}
