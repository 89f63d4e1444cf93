// Stand-in for Google Play services' com.google.android.gms.location.SettingsClient: the settings
// are met when the platform LocationManager has a GPS or network provider on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = PlatformLocations.manager(context);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return Task.forResult(new LocationSettingsResponse());
        }
        return Task.forException(new IllegalStateException("Location is turned off"));
    }
}
