/*
 * Dialog button handler that passes the stored permission list, held by reference, to the
 * activity's l method.
 */
package app.permission;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;

public final class RetryPermissionsClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final ArrayList permissions;

    public RetryPermissionsClickListener(TedPermissionActivity activity, ArrayList permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The same list instance is passed, so any change made to it after construction is what l
        // receives.
        activity.l(permissions);
    }
}
