package com.applovin.impl.mediation.debugger.ui.testmode

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.ModeSettingsActivity
import com.lorlefen.belterex.new_activities.SmsSettingActivity

/** Kind 5: Home's mode settings row. Any other kind: the advanced screen's flash-on-SMS row. */
class b_2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity: Activity
        val screen: Class<*>
        if (kind == 5) {
            activity = target as HomeActivity
            screen = ModeSettingsActivity::class.java
        } else {
            activity = target as AdvanceSettingsActivity
            screen = SmsSettingActivity::class.java
        }
        activity.startActivity(Intent(activity, screen))
        activity.overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }
}
