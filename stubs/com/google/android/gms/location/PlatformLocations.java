// Part of the Google Play services location stand-in: hands location requests on to the platform
// android.location.LocationManager (which a run or a Robolectric test can feed a fix through
// ShadowLocationManager), since there is no fused provider without the Google Play services app.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

final class PlatformLocations {
    private PlatformLocations() {
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Registers the listener with every enabled provider but the passive one. */
    @SuppressLint("MissingPermission")
    static void request(Context context, LocationRequest request,
            android.location.LocationListener listener, Looper looper) {
        LocationManager manager = manager(context);
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, looper);
            }
        }
    }

    /** The newest fix any provider holds, or null. */
    @SuppressLint("MissingPermission")
    static Location last(Context context) {
        LocationManager manager = manager(context);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
