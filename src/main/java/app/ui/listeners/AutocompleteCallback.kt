package app.ui.listeners

import android.view.View
import com.lorlefen.belterex.model.AutocompleteResponse
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import xe.b_2
import xe.d_2
import xe.v_2

class AutocompleteCallback (val activity: LocationSetUpActivity): d_2<AutocompleteResponse> {
    override fun a(call: b_2<AutocompleteResponse>, response: v_2<AutocompleteResponse>) {
        // Cleared before refilling so predictions from an earlier query never mix in. An empty
        // response still shows the now-empty list.
        activity.placePredictions.clear()
        response.b?.getSuggestions()?.forEach { activity.placePredictions.add(it.getPlacePrediction()) }

        activity.resultAdapter?.notifyDataSetChanged()
        activity.rvResult.visibility = View.VISIBLE
    }

    /**
     * Failures are ignored, and the previous predictions stay visible.
     */
    override fun b(call: b_2<AutocompleteResponse>, throwable: Throwable) {
    }

}
