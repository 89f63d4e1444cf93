// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi (the
// GoogleApiClient form): updates come from the platform LocationManager.
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener platformListener = listener::onLocationChanged;
        listeners.put(listener, platformListener);
        // Unlike the real API, this returns no PendingResult and hands updates on from the
        // platform providers.
        PlatformLocations.request(client.getContext(), request, platformListener, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            PlatformLocations.manager(client.getContext()).removeUpdates(platformListener);
        }
    }
}
