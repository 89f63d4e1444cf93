package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import com.lorlefen.belterex.new_activities.CallSettingActivity

/** Back arrow of the call flash settings. */
class d(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as CallSettingActivity).onBackPressed()
    }
}
