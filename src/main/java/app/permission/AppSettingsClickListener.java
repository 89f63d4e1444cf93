/*
 * Dialog button handler that opens the system app-details settings screen for this app's own
 * package.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public AppSettingsClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The package URI is built from PermissionChecker's shared context, and the result returns
        // to the activity under request code 2000.
        activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + PermissionChecker.appContext.getPackageName())), 2000);
    }
}
