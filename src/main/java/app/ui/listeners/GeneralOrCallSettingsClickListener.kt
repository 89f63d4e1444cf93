/*
 * One listener class serves two rows. The kind, fixed at construction, picks both the target's
 * cast and the screen that openScreen starts.
 */
package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity
import com.lorlefen.belterex.new_activities.CallSettingActivity
import com.lorlefen.belterex.new_activities.GeneralSettingsActivity
import com.lorlefen.belterex.new_activities.HomeActivity

/** Kind 4: Home's general settings row. Any other kind: the advanced screen's flash-on-call row. */
class GeneralOrCallSettingsClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind but 4 casts to AdvanceSettingsActivity, so a HomeActivity target paired with
        // another kind throws ClassCastException.
        if (kind == 4) {
            openScreen(target as HomeActivity, GeneralSettingsActivity::class.java)
        } else {
            openScreen(target as AdvanceSettingsActivity, CallSettingActivity::class.java)
        }
    }
}
