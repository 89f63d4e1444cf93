/*
 * Holds one app's icon, label and package name; the no-argument constructor sets both strings
 * empty.
 */
package app.belterex.settings;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public Drawable icon;
    public String label;
    public String packageName;

    public AppInfo() {
        this.label = "";
        this.packageName = "";
    }

    // leaves label and package name unset
    public AppInfo(int kind) {
    }
}
