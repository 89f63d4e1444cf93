/*
 * Deletes a saved location when its row is clicked, writes the remaining list back to prefs as
 * JSON, and refreshes the screen.
 */
package app.ui.listeners

import android.view.View
import app.ui.adapters.SavedLocationAdapter
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import com.google.gson.Gson

class RemoveLocationListener (val activity: LocationSetUpActivity):
    SavedLocationAdapter.LocationClickListener {
    override fun onLocationClick(position: Int) {
        // The position must be a valid index in the shared static list, or removeAt throws. If the
        // list is empty afterwards, the placeholder text is shown.
        LocationSetUpActivity.savedLocations.removeAt(position)
        val updatedJson = Gson().toJson(LocationSetUpActivity.savedLocations)
        activity.prefs().saveLocations(updatedJson)
        activity.tvPlaceHolder.visibility =
            if (LocationSetUpActivity.savedLocations.isEmpty()) View.VISIBLE else View.GONE

        if (LocationSetUpActivity.savedLocations.isEmpty())   activity.tvPlaceHolder.visibility = View.VISIBLE
        activity.savedLocationAdapter?.notifyDataSetChanged()
        activity.refreshSavedLocations()
    }


}
