/*
 * Base for permission builders that pre-fills dialog button labels from string resources, keeps
 * the theme id at -1, and holds the permission list and listener for later assignment.
 */
package app.permission;

import android.content.Context;

import com.lorlefen.belterex.R;
import com.lorlefen.belterex.activities.PermissionListener;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionBuilder<T extends PermissionBuilder> {
    public final String closeButtonText;
    public final String confirmButtonText;
    public final boolean cancelable = true;
    public final Context appContext = TedPermissionProvider.b;
    public final int themeId;
    {
        closeButtonText = appContext.getString(R.string.tedpermission_close);
        confirmButtonText = appContext.getString(R.string.tedpermission_confirm);
        themeId = -1;
    }
    public String[] permissions;
    public PermissionListener listener;
}
