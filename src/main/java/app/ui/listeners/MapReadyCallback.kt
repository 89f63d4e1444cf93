/*
 * Once the map is ready, stores it on the location screen, enables the my-location layer but hides
 * its button, and starts location updates. A long press then moves the map to the pressed spot and
 * looks up its address.
 */
package app.ui.listeners

import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class MapReadyCallback(val activity: LocationSetUpActivity) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        activity.googleMap = map
        map.isMyLocationEnabled = true
        activity.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        activity.startLocationUpdates(activity.locationCallback)

        activity.googleMap?.setOnMapLongClickListener { latLng ->
            activity.moveMapToLocation(latLng.latitude, latLng.longitude, true)
            activity.getAddressFromLocation(latLng.latitude, latLng.longitude)
        }
    }
}
