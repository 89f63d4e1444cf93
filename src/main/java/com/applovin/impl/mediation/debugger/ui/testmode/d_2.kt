package com.applovin.impl.mediation.debugger.ui.testmode

import android.Manifest
import android.content.Intent
import android.view.View
import app.permissions.hasPermissions
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.LocationSetUpActivity

/**
 * Home's location row. With fine and background location held it opens the location set-up
 * screen; otherwise it shows the dialog that explains the background permission.
 */
class d_2(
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
            activity.startActivity(Intent(activity, LocationSetUpActivity::class.java))
            activity.overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
        } else {
            activity.alertDialog.show()
        }
    }
}
