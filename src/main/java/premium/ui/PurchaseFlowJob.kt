/*
 * Launches the billing flow for an offer and suspends, passing each purchase result to a
 * PurchaseCollector.
 */
package premium.ui

import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.billing.Offer

suspend fun runPurchaseFlow(activity: BillingHost<*>, offer: Offer, viewModel: PremiumViewModel) {
    val flow = PremiumHelper.getInstance().launchBillingFlow(activity, offer)
    flow.collect(PurchaseCollector(viewModel))
}
