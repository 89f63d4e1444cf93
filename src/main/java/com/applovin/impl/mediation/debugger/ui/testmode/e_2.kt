package com.applovin.impl.mediation.debugger.ui.testmode

import android.content.Intent
import android.view.View
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.AdvanceSettingsActivity
import com.lorlefen.belterex.new_activities.HomeActivity

/** Home's advanced settings row. */
class e_2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as HomeActivity
        activity.startActivity(Intent(activity, AdvanceSettingsActivity::class.java))
        activity.overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }
}
