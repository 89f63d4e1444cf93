package app.ui.listeners

import android.app.Activity
import android.view.View
import app.permissions.showOffering

/** Remove-ads button: opens the premium offer. Kind 3 is on Home, any other kind on Torch. */
class RemoveAdsClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        showOffering(target as Activity, if (kind == 3) "home_remove_ads" else "torch_remove_ads")
    }
}
