// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient:
// updates and the last fix come from the platform LocationManager (see PlatformLocations).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        return Task.forResult(PlatformLocations.last(context));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        android.location.LocationListener listener =
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // A null looper means the main looper here, where the real client calls back on the
        // calling thread.
        PlatformLocations.request(context, request, listener, looper == null ? Looper.getMainLooper() : looper);
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            PlatformLocations.manager(context).removeUpdates(listener);
        }
        return Task.forResult(null);
    }
}
