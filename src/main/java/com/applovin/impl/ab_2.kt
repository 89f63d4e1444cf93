package com.applovin.impl

import android.view.View
import app.permissions.showOffering
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.TorchActivity

/** Remove-ads button: opens the premium offer. Kind 3 is on Home, any other kind on Torch. */
class ab_2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> showOffering(target as HomeActivity, "home_remove_ads")
            else -> showOffering(target as TorchActivity, "torch_remove_ads")
        }
    }
}
