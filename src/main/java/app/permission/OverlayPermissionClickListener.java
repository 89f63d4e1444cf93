/*
 * Dialog button handler that opens the system screen for granting draw-over-other-apps permission,
 * scoped to the package named by the activity's h field.
 */
package app.permission;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public OverlayPermissionClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    /**
     * The overlay-permission settings action exists only from API 23, so this click path must only
     * be reached on such devices; the result returns under request code 31.
     */
    @TargetApi(23)
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.fromParts("package", activity.h, null)), 31);
    }
}
