/*
 * Dialog button handler that calls ignoreNextAppStart and then opens the system
 * notification-listener access settings.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorlefen.belterex.new_activities.GeneralSettingsActivity;
import app.permissions.AppActionsKt;

public final class NotificationAccessClickListener implements DialogInterface.OnClickListener {
    public final GeneralSettingsActivity activity;

    public NotificationAccessClickListener(GeneralSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppActionsKt.ignoreNextAppStart();
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // Request code 2 separates this result from accessibility-settings results in the same
        // activity, which use 0.
        activity.startActivityForResult(intent, 2);
    }
}
