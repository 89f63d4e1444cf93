package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.PowerSettingActivity

/**
 * Kind 5: Home's master switch, which flips "app_enable" (unset counts as on) and its image. Any
 * other kind: the advanced screen's power saving row.
 */
class AppSwitchOrPowerSavingClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 5) {
            val activity = target as HomeActivity
            val enabled = !activity.prefs.getBoolean("app_enable", true)
            activity.prefs.putBoolean("app_enable", enabled)
            activity.ivFlashAlertSwitch.setImageResource(if (enabled) R.drawable.switch_on else R.drawable.switch_off)
        } else {
            openScreen(target as AdvanceSettingsActivity, PowerSettingActivity::class.java)
        }
    }
}
