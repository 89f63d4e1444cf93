package app.ui.listeners

import android.Manifest
import android.view.View
import androidx.core.app.ActivityCompat
import app.permissions.hasPermissions
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity
import com.lorlefen.belterex.new_activities.HomeActivity

/**
 * Kind 3: Continue in Home's background-location dialog. It closes the dialog and asks for fine
 * location (code 99, whose result chains into the background request), or for background location
 * at once when fine location is already held. Any other kind: back arrow of the advanced screen.
 */
class BackgroundLocationOrBackClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) {
            val activity = target as HomeActivity
            activity.alertDialog.dismiss()
            if (hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                activity.requestBackgroundLocation()
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    99
                )
            }
        } else {
            (target as AdvanceSettingsActivity).onBackPressed()
        }
    }
}
