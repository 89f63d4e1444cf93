package app.ui.listeners

import android.view.View
import app.permissions.showOffering
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity

/** Remove-ads button of the advanced settings: opens the premium offer. */
class AdvanceSettingsRemoveAdsClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        showOffering(target as AdvanceSettingsActivity, "advance_settings_remove_ads")
    }
}
