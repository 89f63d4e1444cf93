/*
 * View click handler that opens the app's settings and falls back to showing the privacy policy if
 * that fails.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.lorlefen.belterex.new_activities.GeneralSettingsActivity;
import app.permissions.AppActionsKt;

public final class OpenAppSettingsClickListener implements View.OnClickListener {
    public final GeneralSettingsActivity activity;

    public OpenAppSettingsClickListener(GeneralSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any Exception from openSettings is logged under the tag PHSettings and replaced by the
        // fallback; an exception thrown by the fallback itself is not caught.
        try {
            AppActionsKt.openSettings(activity);
        } catch (Exception e) {
            Log.e("PHSettings", "Error opening settings: " + e.getMessage());
            AppActionsKt.showPrivacyPolicy(activity);
        }
    }
}
