package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.model.PlaceDetailsResponse
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlaceDetailsCallback(val activity: LocationSetUpActivity) :
    Callback<PlaceDetailsResponse> {
    /**
     * Fills the current location from the place-details response, moves the map there, then saves
     * it.
     */
    override fun onResponse(call: Call<PlaceDetailsResponse>, response: Response<PlaceDetailsResponse>) {
        // An error answer has no body: nothing is moved or saved, as on a failure.
        val details = response.body() ?: return
        // A missing location falls back to 0.0, 0.0; a missing address becomes the text "null".
        activity.currentLat = details.location?.latitude ?: 0.0
        activity.currentLng = details.location?.longitude ?: 0.0
        activity.currentAddress = details.formattedAddress.toString()
        activity.etSearch.setText("")
        activity.rvResult.visibility = View.GONE
        activity.moveMapToLocation(activity.currentLat, activity.currentLng, true)

        // Saved after currentLat, currentLng and currentAddress are all set, so the saved entry
        // uses the new place.
        activity.saveCurrentLocation()
    }

    override fun onFailure(call: Call<PlaceDetailsResponse>, throwable: Throwable) {
        throwable.printStackTrace()
    }

}
