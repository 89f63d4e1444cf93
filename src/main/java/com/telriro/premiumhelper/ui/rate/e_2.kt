package com.telriro.premiumhelper.ui.rate

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity
import com.lorlefen.belterex.new_activities.CallSettingActivity
import com.lorlefen.belterex.new_activities.GeneralSettingsActivity
import com.lorlefen.belterex.new_activities.HomeActivity

/** Kind 4: Home's general settings row. Any other kind: the advanced screen's flash-on-call row. */
class e_2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity: Activity
        val screen: Class<*>
        if (kind == 4) {
            activity = target as HomeActivity
            screen = GeneralSettingsActivity::class.java
        } else {
            activity = target as AdvanceSettingsActivity
            screen = CallSettingActivity::class.java
        }
        activity.startActivity(Intent(activity, screen))
        activity.overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }
}
