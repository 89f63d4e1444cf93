/*
 * Checks whether a single permission is currently granted, using the provider's context captured
 * when the class is first loaded.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import f0.a_2;

@SuppressLint("StaticFieldLeak")
public final class PermissionChecker {
    public static final Context appContext = TedPermissionProvider.b;

    public static boolean isGranted(String permission) {
        // Overlay permission is not a normal runtime grant, so it is checked with canDrawOverlays;
        // any other permission is granted when the check returns 0.
        return permission.equals("android.permission.SYSTEM_ALERT_WINDOW") ?
                Settings.canDrawOverlays(appContext) : a_2.checkSelfPermission(appContext, permission) == 0;
    }
}
