/*
 * Dialog button handler that calls the activity's k method with false on any click.
 */
package app.permission;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class DenyClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public DenyClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so every button wired to this listener has the same effect.
        activity.k(false);
    }
}
