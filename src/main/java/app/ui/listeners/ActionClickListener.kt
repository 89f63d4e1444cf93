/*
 * Handles a tap by choosing, from the action number, what to do with the target it was built with.
 * Action 0 closes the home screen's dialog, action 1 opens settings, and any other number does
 * nothing.
 */
package app.ui.listeners

import android.util.Log
import android.view.View
import app.permissions.openSettings
import app.permissions.showPrivacyPolicy
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.ModeSettingsActivity

class ActionClickListener (
    val target: Any,
    val action: Int
): View.OnClickListener{
        override fun onClick(v: View) {
            when(action) {
                //home alert dialog
                0 -> {
                     // The cast throws ClassCastException if target is not a HomeActivity, so
                     // action 0 must be paired with that screen.
                     val activity = target as HomeActivity
                    activity.alertDialog.dismiss()
                }
                //mode settings
                1 -> {
                    val activity = target as ModeSettingsActivity
                    // If opening settings throws, the failure is logged and showPrivacyPolicy
                    // runs instead, so the tap never crashes.
                    try {
                        openSettings(activity)
                    } catch (e: Exception) {
                        Log.e("PHSettings", "Error opening settings: ${e.message}")
                        showPrivacyPolicy(activity)


                    }
                }

            }

        }

    }
