/*
 * One click handler runs one of four actions on an untyped target, chosen by an integer kind fixed
 * at construction, so each instance always does the same thing. It either forwards the click to
 * SettingsApi, opens the system app-details screen for the package, toggles flashing on
 * notifications from other apps, or goes back from TimeZoneSettingActivity. The toggle keeps the
 * "flash_other_apps" preference, the switch image and a sendEvent analytics event in step.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.GeneralSettingsActivity
import com.lorlefen.belterex.new_activities.TimeZoneSettingActivity
import com.lorlefen.belterex.utils.PrefsUtils
import com.telriro.premiumhelper.ui.settings.SettingsApi
import app.permissions.ignoreNextAppStart
import app.permissions.sendEvent

/** Shared click listener; [kind] selects which action runs on [target]. */
class SettingsActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each kind expects a specific target type, so a mismatched pair throws
        // ClassCastException. Any kind other than 1 to 3 falls to the TimeZoneSettingActivity
        // branch.
        when (kind) {
            // Both the stored view and the clicked view go to SettingsApi.
            1 -> SettingsApi.handleAppVersionClick(target as View, view)
            2 -> {
                val context: Context = target as Context
                // ignoreNextAppStart runs before the system settings screen is launched.
                ignoreNextAppStart()
                val intent = Intent()
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", "com.lorlefen.belterex", null))
                // FLAG_ACTIVITY_NEW_TASK is needed because target may be any Context, and starting
                // an activity from a non-Activity context without it throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            3 -> {
                val activity = target as GeneralSettingsActivity
                val bundle: BaseBundle = Bundle()
                // Access is read once and used both to pick the branch and as the value put in the
                // bundle.
                val accessEnabled = activity.isNotificationAccessEnabled()
                activity.getPrefsUtils()
                // If the flag is on, it turns off whatever the access state is; if it is off, it
                // turns on only when notification access is enabled.
                if (PrefsUtils.getBoolean("flash_other_apps", false)) {
                    activity.ivFlashOnNotification.setImageResource(R.drawable.switch_off)
                    activity.getPrefsUtils()
                    PrefsUtils.putBoolean("flash_other_apps", false)
                    bundle.putBoolean("flash_notification_off", accessEnabled)
                    sendEvent("flash_app_notifications_off")
                } else if (accessEnabled) {
                    activity.ivFlashOnNotification.setImageResource(R.drawable.switch_on)
                    activity.getPrefsUtils()
                    PrefsUtils.putBoolean("flash_other_apps", true)
                    bundle.putBoolean("flash_notification_on", accessEnabled)
                    sendEvent("flash_app_notifications_on")
                } else {
                    // Without access the switch stays off and the dialog asks for access, so the
                    // user must tap again after granting it.
                    activity.ivFlashOnNotification.setImageResource(R.drawable.switch_off)
                    activity.getPrefsUtils()
                    PrefsUtils.putBoolean("flash_other_apps", false)
                    activity.showNotificationAccessDialog()
                    bundle.putBoolean("flash_notification_off", accessEnabled)
                    sendEvent("flash_app_notifications_off")
                }
            }
            else -> {
                val activity = target as TimeZoneSettingActivity
                // A click here acts as the activity's back action.
                activity.onBackPressed()
            }
        }
    }

}
