package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity
import com.lorlefen.belterex.new_activities.HomeActivity

/** Home's advanced settings row. */
class AdvanceSettingsClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        openScreen(target as HomeActivity, AdvanceSettingsActivity::class.java)
    }
}

/** Opens a screen with the fade the app uses between its screens. */
fun openScreen(activity: Activity, screen: Class<*>) {
    activity.startActivity(Intent(activity, screen))
    activity.overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
}
