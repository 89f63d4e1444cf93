/*
 * Toggles a setting or opens a picker, depending on the option number: 0 flips the flash-on-SMS
 * switch, 1 flips the location switch and 2 opens a time picker. Each branch casts target to the
 * screen it expects, so a mismatched option and target throws ClassCastException, and other
 * numbers do nothing. Each switch keeps its state in the screen's prefs and shows it with a
 * switch_on or switch_off image.
 */
package app.ui.listeners

import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.permissions.sendEvent
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.GeneralSettingsActivity
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import com.lorlefen.belterex.new_activities.TimeZoneSettingActivity

class OptionClickListener (
    val target: KeyEvent.Callback,
    val option: Int
): View.OnClickListener{
    override fun onClick(v: View) {
    when (option) {
        //general settings
        0 -> {
            val activity = target as GeneralSettingsActivity
            val bundle = Bundle()
            // The stored flag decides the direction. When it is on, it is turned off, the image
            // changes to off, and the off event is sent.
            if (activity.prefs().getBoolean("flash_on_sms", false)) {
                activity.ivFlashOnSms.setImageResource(R.drawable.switch_off)
                activity.prefs().setBoolean("flash_on_sms", false)
                bundle.putBoolean(
                    "flash_sms_off",
                    activity.prefs().getBoolean("flash_on_call", false)
                )
                sendEvent("flash_alert_sms_off")
            } else {
                // Turning the flag on needs accessibility access. Without it, a dialog asks the
                // user to enable it, the flag stays off and the off event is sent, so in that case
                // a tap never leaves the switch on.
                if (activity.isAccessibilityEnabled()) {

                    activity.ivFlashOnSms.setImageResource(R.drawable.switch_on)
                    activity.prefs().setBoolean("flash_on_sms", true)
                    bundle.putBoolean(
                        "flash_sms_on",
                        activity.prefs().getBoolean("flash_on_call", false)
                    )
                    sendEvent("flash_alert_sms_on")
                } else {
                    Log.e("ActivityGeneralSettingsBinding", "accessibilityDialog", null)

                    // Tapping outside cannot dismiss this dialog. OK hands off to
                    // AccessibilitySettingsClickListener, and Cancel only cancels.
                    AlertDialog.Builder(
                        activity,
                        androidx.appcompat.R.style.Theme_AppCompat_DayNight_Dialog_Alert
                    )
                        .setTitle(R.string.accessibility_title)
                        .setMessage(R.string.accessibility_msg)
                        .setCancelable(false)
                        .setPositiveButton(
                            activity.getString(R.string.ok),
                            AccessibilitySettingsClickListener(activity)
                        )
                        .setNegativeButton(
                            activity.getString(R.string.cancel),
                            DialogCancelListener()
                        )
                        .show()
                    activity.ivFlashOnSms.setImageResource(R.drawable.switch_off)
                    activity.prefs().setBoolean("flash_on_sms", false)
                    bundle.putBoolean(
                        "flash_sms_off",
                        activity.prefs().getBoolean("flash_on_call", false)
                    )
                    sendEvent("flash_alert_sms_off")
                }
            }
        }

        //location set up
        1 -> {
            val activity = target as LocationSetUpActivity
            // Turning location off shows the placeholder view, and turning it on hides it again.
            // The switch image always follows the new stored state.
            if (activity.prefs().getBoolean("location_enabled", false)) {
                activity.viewPlaceHolder.visibility = View.VISIBLE
                activity.prefs().setBoolean("location_enabled", false)
                activity.ivLocationSwitch.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.switch_off
                    )
                )
            } else {
                activity.viewPlaceHolder.visibility = View.GONE
                activity.prefs().setBoolean("location_enabled", true)
                activity.ivLocationSwitch.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.switch_on
                    )
                )
            }
        }

        //time zone
        2 -> {
            val activity = target as TimeZoneSettingActivity
            // The picker opens at 12:10 in 24-hour view and reports the chosen time to the
            // screen's startTimeController.
            var timePickerDialog  = TimePickerDialog(
                activity,
                activity?.startTimeController,
                12,
                10,
                true
            )
            timePickerDialog!!.show()

        }

        }
    }

}
