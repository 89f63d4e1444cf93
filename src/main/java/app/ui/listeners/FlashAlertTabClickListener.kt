package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.new_activities.TorchActivity

/** The torch screen's "flash alert" tab: back to Home, which is the only screen that opens it. */
class FlashAlertTabClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as TorchActivity).onBackPressed()
    }
}
