/*
 * View click handler shared by two screens, where kind selects the action: open the time-zone
 * settings screen from the home screen, or go back on the SMS settings screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lorlefen.belterex.R;
import com.lorlefen.belterex.new_activities.HomeActivity;
import com.lorlefen.belterex.new_activities.SmsSettingActivity;
import com.lorlefen.belterex.new_activities.TimeZoneSettingActivity;

/**
 * kind decides the action and the type target must have: 0 needs HomeActivity, 1 needs
 * SmsSettingActivity. A mismatch throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds other than 0 and 1 match no case, so the click does nothing.
        switch (kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) target;
                activity.startActivity(new Intent(activity, TimeZoneSettingActivity.class));
                // Must follow startActivity so that the fade animations apply to that screen
                // change.
                activity.overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout);
                return;
            }
            case 1: {
                SmsSettingActivity activity = (SmsSettingActivity) target;
                activity.onBackPressed();
                return;
            }
        }
    }
}
