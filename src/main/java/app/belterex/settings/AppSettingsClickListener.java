/*
 * Click handler that opens the system app-details settings screen for this app's own package,
 * built as a package-scheme URI, after calling AppActionsKt.ignoreNextAppStart(). The intent goes
 * through the fragment's locationPermissionLauncher, and the fragment must be attached for
 * requireActivity() to succeed.
 */
package app.belterex.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.permissions.AppActionsKt;

import com.lorlefen.belterex.FlashAlertFragment;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final FlashAlertFragment fragment;

    public AppSettingsClickListener(FlashAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", fragment.requireActivity().getPackageName(), null);
        intent.setData(uri);
        AppActionsKt.ignoreNextAppStart();
        fragment.locationPermissionLauncher.launch(intent);
    }
}
