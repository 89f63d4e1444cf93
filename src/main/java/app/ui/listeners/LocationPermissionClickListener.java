/*
 * Dialog button handler that asks for fine location permission on behalf of HomeActivity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.lorlefen.belterex.new_activities.HomeActivity;
import androidx.core.app.ActivityCompat;

public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public LocationPermissionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
        // Request code 99 is the value HomeActivity receives back in its permission result
        // callback for this request.
        ActivityCompat.requestPermissions(activity, permissions, 99);
    }
}
