package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.model.MapAddress
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import xe.b_2
import xe.d_2
import xe.v_2

class AddressCallback (val activity: LocationSetUpActivity): d_2<MapAddress> {
    override fun a(call: b_2<MapAddress>, response: v_2<MapAddress>) {
        // Only the first result is used. With no results the address is null and currentAddress
        // becomes the text "null".
        val addresses = response.b?.getResults()
        val address = addresses?.firstOrNull()?.getFormattedAddress()

        activity.currentAddress = address.toString()
        activity.etSearch.setText("")
        activity.rvResult.visibility = View.GONE
        activity.saveCurrentLocation()
    }

    /**
     * On failure the error is only logged; the search text and result list are left as they were.
     */
    override fun b(call: b_2<MapAddress>, throwable: Throwable) {
        throwable.printStackTrace()
    }

}
