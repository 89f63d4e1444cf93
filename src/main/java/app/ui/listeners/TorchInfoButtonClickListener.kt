package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.new_activities.TorchActivity

/** Info button of the torch screen: the same action as the other screens' info buttons. */
class TorchInfoButtonClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        InfoButtonClickListener(target as TorchActivity, kind).onClick(view)
    }
}
