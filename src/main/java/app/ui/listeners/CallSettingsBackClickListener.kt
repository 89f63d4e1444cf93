package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.new_activities.CallSettingActivity

/** Back arrow of the call flash settings. */
class CallSettingsBackClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as CallSettingActivity).onBackPressed()
    }
}
