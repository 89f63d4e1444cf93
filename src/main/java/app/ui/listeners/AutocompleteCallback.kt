/*
 * Fills the location screen's prediction list from an autocomplete answer and shows the result
 * list.
 */
package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.model.AutocompleteResponse
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutocompleteCallback (val activity: LocationSetUpActivity): Callback<AutocompleteResponse> {
    override fun onResponse(call: Call<AutocompleteResponse>, response: Response<AutocompleteResponse>) {
        // Clearing first means an answer with no body leaves the list empty, and the result view
        // is still shown.
        activity.placePredictions.clear()
        response.body()?.suggestions?.forEach { activity.placePredictions.add(it.placePrediction) }

        activity.resultAdapter?.notifyDataSetChanged()
        activity.rvResult.visibility = View.VISIBLE
    }

    override fun onFailure(call: Call<AutocompleteResponse>, throwable: Throwable) {
    }

}
