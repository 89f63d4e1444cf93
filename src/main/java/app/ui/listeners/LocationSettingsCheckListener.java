package app.ui.listeners;

import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.permissions.LocationTracker;

/**
 * Answer of the location settings check in LocationTracker.startLocationUpdates: when the settings
 * are not met (no location provider on), the system location settings open so the user can turn
 * location on.
 */
public final class LocationSettingsCheckListener implements OnCompleteListener<LocationSettingsResponse> {
    public final LocationTracker tracker;

    public LocationSettingsCheckListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        if (!task.isSuccessful()) {
            tracker.getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
