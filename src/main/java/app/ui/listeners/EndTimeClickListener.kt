package app.ui.listeners

import android.app.TimePickerDialog
import android.view.View
import com.lorlefen.belterex.new_activities.TimeZoneSettingActivity

/**
 * End time row of the quiet hours screen: the picker opens at 12:10 in 24-hour format, as the
 * start time row's does, and reports the chosen time to stopTimeController.
 */
class EndTimeClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as TimeZoneSettingActivity
        TimePickerDialog(activity, activity.stopTimeController, 12, 10, true).show()
    }
}
