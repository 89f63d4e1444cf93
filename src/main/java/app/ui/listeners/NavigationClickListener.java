/*
 * View click handler where kind 0 shows the remove-ads offering on the general settings screen and
 * any other kind opens the torch screen from the home screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lorlefen.belterex.R;
import com.lorlefen.belterex.new_activities.GeneralSettingsActivity;
import com.lorlefen.belterex.new_activities.HomeActivity;
import com.lorlefen.belterex.new_activities.TorchActivity;
import app.permissions.AppActionsKt;
import base.BaseActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public NavigationClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                GeneralSettingsActivity activity = (GeneralSettingsActivity) target;
                // The string identifies where the offering was shown from.
                AppActionsKt.showOffering(activity, "general_settings_remove_ads");
                return;
            }
            // Every nonzero kind lands here, so the target must then be a HomeActivity or the cast
            // throws ClassCastException.
            default: {
                HomeActivity activity = (HomeActivity) target;
                activity.startActivity(new Intent(activity, TorchActivity.class));
                activity.overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout);
                return;
            }
        }
    }
}
