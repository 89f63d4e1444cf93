/*
 * Returns the shared PermissionRequester kept in its static instance field, creating it on the
 * first call so later calls get the same object.
 */
package app.belterex.settings;

import com.lorlefen.belterex.ApplicationGlobal;

import app.permissions.PermissionRequester;
import kotlin.jvm.functions.Function0;

public final class SettingsSingletonProvider implements Function0<PermissionRequester> {
    @Override
    public PermissionRequester invoke() {
        ApplicationGlobal instance = ApplicationGlobal.instance;
        // Checked on every call; only the first call finds it null.
        if (PermissionRequester.instance == null) {
            PermissionRequester.instance = new PermissionRequester();
        }

        PermissionRequester permissionRequester = PermissionRequester.instance;
        if (permissionRequester != null) {
            return permissionRequester;
        }
        return new PermissionRequester();
    }
}
