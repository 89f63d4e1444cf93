/*
 * Collects purchase results and refreshes the view model's state only for successful ones; other
 * results are ignored.
 */
package premium.ui

import com.telriro.premiumhelper.billing.PurchaseResult
import kotlinx.coroutines.flow.FlowCollector

class PurchaseCollector(private val viewModel: PremiumViewModel) : FlowCollector<PurchaseResult> {
    override suspend fun emit(value: PurchaseResult) {
        if (value.isSuccess()) {
            viewModel.refreshState()
        }
    }
}
