/*
 * Dialog button handler that opens the system notification-listener settings from the fragment
 * with request code 2, so the result returns to the fragment's onActivityResult; it calls
 * AppActionsKt.ignoreNextAppStart() just before leaving, and does nothing if the fragment is no
 * longer added.
 */
package app.belterex.settings;

import android.content.DialogInterface;
import android.content.Intent;

import app.permissions.AppActionsKt;

import com.lorlefen.belterex.FlashAlertFragment;

public final class NotificationAccessDialogListener implements DialogInterface.OnClickListener {
    public final FlashAlertFragment fragment;

    public NotificationAccessDialogListener(FlashAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!fragment.isAdded()) {
            return;
        }
        AppActionsKt.ignoreNextAppStart();
        fragment.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 2);
    }
}
