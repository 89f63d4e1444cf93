/*
 * Dialog button handler that hands the stored permission list to a_2.a with the activity and
 * request code 10.
 */
package app.permission;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;

import e0.a_2;

public final class RequestPermissionsClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final ArrayList permissions;

    public RequestPermissionsClickListener(TedPermissionActivity activity, ArrayList permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList list = permissions;
        // The list is unchecked, so any non-String element throws ArrayStoreException; the array
        // is sized exactly, so toArray fills and returns it.
        String[] permissions = (String[]) list.toArray(new String[list.size()]);
        a_2.a(activity, permissions, 10);
    }
}
