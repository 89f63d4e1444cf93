package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.model.PlaceDetailsResponse
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import xe.b_2
import xe.d_2
import xe.v_2

class PlaceDetailsCallback(val activity: LocationSetUpActivity) :
    d_2<PlaceDetailsResponse> {
    /**
     * Fills the current location from the place-details response, moves the map there, then saves
     * it.
     */
    override fun a(call: b_2<PlaceDetailsResponse>, response: v_2<PlaceDetailsResponse>) {
        val r = response.b
        // A missing body or location falls back to 0.0, 0.0; a missing address becomes the text
        // "null".
        activity .currentLat = r?.getLocation()?.getLatitude() ?: 0.0
        activity .currentLng = r?.getLocation()?.getLongitude() ?: 0.0
        activity .currentAddress = r?.getFormattedAddress().toString()
        activity.etSearch.setText("")
        activity.rvResult.visibility = View.GONE
        activity.moveMapToLocation(activity.currentLat, activity.currentLng, true)

        // Saved after currentLat, currentLng and currentAddress are all set, so the saved entry
        // uses the new place.
        activity.saveCurrentLocation()
    }

    override fun b(call: b_2<PlaceDetailsResponse>, throwable: Throwable) {
        throwable.printStackTrace()
    }

}
