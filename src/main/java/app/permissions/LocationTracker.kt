/*
 * Requests high-accuracy fused location updates every two seconds for a LocationSetUpActivity.
 * When neither the GPS nor the network provider is enabled, it instead runs a location settings
 * check and hands the result to LocationSettingsCheckListener together with this tracker. Callers
 * must set locationCallback before calling startLocationUpdates. fusedLocationClient stays null
 * until the path with an enabled provider runs.
 */
package app.permissions

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Looper

import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import app.ui.listeners.LocationSettingsCheckListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class LocationTracker(val activity: LocationSetUpActivity) {

    companion object {
        /**
         * Reading this lateinit slot before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: LocationTracker
    }

    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null

    /**
     * No permission check happens here; the caller must already hold location permission, or
     * requestLocationUpdates throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        val network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Both the normal and the fastest interval are 2000 ms, so updates arrive no more often
        // than every two seconds.
        val locationRequest = LocationRequest.create()
            .setInterval(2000)
            .setFastestInterval(2000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)


        // With no provider enabled, ask the location settings instead of requesting updates
        if (!gps_enabled && !network_enabled) {
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
            val locationSettingsTask = LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())
            // The listener gets this tracker, so the settings result can lead back to
            // startLocationUpdates.
            locationSettingsTask.addOnCompleteListener(
                LocationSettingsCheckListener(
                    this
                )
            )
            return
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

        // The !! throws if locationCallback was never assigned, and callbacks run on the main
        // thread.
        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback!!,
            Looper.getMainLooper()
        )
    }
}
