/*
 * Toggles the quiet hours flag in the shared preferences and mirrors the new state in the switch
 * image the caller passes as extra.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.TimeZoneSettingActivity

/** Quiet hours switch: flips "timer_enabled" (unset counts as off) and the switch image. */
class QuietHoursSwitchClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as TimeZoneSettingActivity
        // Reads the flag, then writes the flipped value. The first click on an unset flag stores
        // true and shows switch_on.
        val enabled = !activity.prefs.getBoolean("timer_enabled", false)
        activity.prefs.putBoolean("timer_enabled", enabled)
        (extra as ImageView).setImageResource(if (enabled) R.drawable.switch_on else R.drawable.switch_off)
    }
}
