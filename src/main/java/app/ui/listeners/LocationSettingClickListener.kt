package app.ui.listeners

import android.Manifest
import android.view.View
import app.permissions.hasPermissions
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.LocationSetUpActivity

/**
 * Home's location row. With fine and background location held it opens the location set-up
 * screen; otherwise it shows the dialog that explains the background permission.
 */
class LocationSettingClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as HomeActivity
        if (hasPermissions(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        ) {
            openScreen(activity, LocationSetUpActivity::class.java)
        } else {
            activity.alertDialog.show()
        }
    }
}
