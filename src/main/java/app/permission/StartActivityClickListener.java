package app.permission;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class StartActivityClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final Intent intent;

    public StartActivityClickListener(TedPermissionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Launches the given intent; the result comes back to the activity under its
        // overlay-permission request code.
        activity.startActivityForResult(intent, TedPermissionActivity.REQ_CODE_SYSTEM_ALERT_WINDOW_PERMISSION_REQUEST);
    }
}
