package base

import android.view.View
import com.lorlefen.belterex.activities.MainActivity

/**
 * Runs on the main thread after the purchase state is known: the remove-ads button shows only
 * while nothing is purchased.
 */
class PurchaseStateUpdate(val activity: MainActivity, val purchased: Boolean) : Runnable {
    override fun run() {
        activity.binding.ivRemoveAds.visibility = if (purchased) View.GONE else View.VISIBLE
    }
}
