package com.yandex.mobile.ads.features.debugpanel.ui

import android.view.View
import com.lorlefen.belterex.new_activities.TorchActivity
import com.telriro.premiumhelper.ui.settings.secret.a_2

/** Info button of the torch screen: the same action as the other screens' info buttons. */
class b_2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        a_2(target as TorchActivity, kind).onClick(view)
    }
}
