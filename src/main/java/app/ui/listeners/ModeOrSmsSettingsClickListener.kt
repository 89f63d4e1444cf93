/*
 * Same pattern as the general settings listener but keyed on kind 5 instead of 4, so each caller
 * must pass the kind that matches its activity.
 */
package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.ModeSettingsActivity
import com.lorlefen.belterex.new_activities.SmsSettingActivity

/** Kind 5: Home's mode settings row. Any other kind: the advanced screen's flash-on-SMS row. */
class ModeOrSmsSettingsClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 5 with a target that is not HomeActivity throws ClassCastException at the cast.
        if (kind == 5) {
            openScreen(target as HomeActivity, ModeSettingsActivity::class.java)
        } else {
            openScreen(target as AdvanceSettingsActivity, SmsSettingActivity::class.java)
        }
    }
}
