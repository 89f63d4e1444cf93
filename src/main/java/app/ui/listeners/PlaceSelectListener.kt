/*
 * Runs when a prediction row is picked. It requests that place's details by id and passes the
 * answer to PlaceDetailsCallback.
 */
package app.ui.listeners

import android.view.View
import app.belterex.settings.ServiceRegistry
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class PlaceSelectListener (val activity: LocationSetUpActivity): Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        val placeId = activity.placePredictions[position].placeId
        // The API key comes from remote config, and only the name, address and location fields are
        // requested.
        val call = ServiceRegistry.fallbackService.value.placeDetails(
            FirebaseRemoteConfig.getInstance().getString("maps_api_key"),
            placeId.toString(),
            "displayName,formattedAddress,location"
        )
        call.enqueue(PlaceDetailsCallback(activity))
    }

}
