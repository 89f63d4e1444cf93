package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.model.MapAddress
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressCallback (val activity: LocationSetUpActivity): Callback<MapAddress> {
    override fun onResponse(call: Call<MapAddress>, response: Response<MapAddress>) {
        // Only the first result is used. With no results (or an error answer) nothing is saved, as
        // on a failure.
        val addresses = response.body()?.getResults()
        val address = addresses?.firstOrNull()?.getFormattedAddress() ?: return

        activity.currentAddress = address
        activity.etSearch.setText("")
        activity.rvResult.visibility = View.GONE
        activity.saveCurrentLocation()
    }

    /**
     * On failure the error is only logged; the search text and result list are left as they were.
     */
    override fun onFailure(call: Call<MapAddress>, throwable: Throwable) {
        throwable.printStackTrace()
    }

}
