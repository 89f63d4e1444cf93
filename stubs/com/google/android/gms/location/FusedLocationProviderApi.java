// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi (the
// GoogleApiClient form): updates come from the platform LocationManager.
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        PlatformLocations.request(client.getContext(), request, listener::onLocationChanged, Looper.getMainLooper());
    }
}
