/*
 * Dialog confirm handler whose kind chooses the action: kind 0 treats target as a
 * FlashAlertFragment and opens the system accessibility settings with request code 0; any other
 * kind treats target as a CameraManagerOrAppSettingsAction and runs it.
 */
package app.belterex.settings;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.permissions.AppActionsKt;
import app.ui.listeners.CameraManagerOrAppSettingsAction;

import com.lorlefen.belterex.FlashAlertFragment;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogConfirmListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onClick(DialogInterface it, int which) {
        switch (kind) {
            case 0: {
                Fragment fragment = (FlashAlertFragment) target;
                // A fragment that is no longer added cannot start an activity, so the tap is
                // ignored in that case.
                if (!fragment.isAdded()) {
                    return;
                }
                AppActionsKt.ignoreNextAppStart();
                fragment.startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), 0);


                return;
            }
            default: {
                CameraManagerOrAppSettingsAction callback = (CameraManagerOrAppSettingsAction) target;
                // Dismissed first, so the dialog is gone before the callback runs.
                it.dismiss();
                callback.invoke();
                return;
            }


        }
    }
}
