/*
 * Time picker callback for the stop time that shows the chosen time on screen and saves the hour
 * and minute.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.databinding.TimeZoneSettingBinding;
import com.lorlefen.belterex.new_activities.TimeZoneSettingActivity;
import com.lorlefen.belterex.utils.PrefsUtils;

public final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeZoneSettingActivity activity;

    public EndTimeSetListener(TimeZoneSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        ((TimeZoneSettingBinding) activity.getBinding()).tvStopTimeValue.setText(TimeZoneSettingActivity.formatTime(hourOfDay, minute));
        // The value returned by getPrefs is discarded, and PrefsUtils is then called statically.
        activity.getPrefs();
        PrefsUtils.putInt("end_time_hrs", hourOfDay);
        activity.getPrefs();
        PrefsUtils.putInt("end_time_min", minute);
    }
}
