package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.net.NetUtils
import com.lorlefen.belterex.R
import com.lorlefen.belterex.databinding.ItemSavedLocationBinding
import com.lorlefen.belterex.model.SavedLocation
import com.google.android.material.imageview.ShapeableImageView

/**
 * The list is held by reference, not copied, so any change to it must be followed by a notify
 * call.
 */
class SavedLocationAdapter(
    val locations: ArrayList<SavedLocation.Data>,
    val listener: LocationClickListener
) : RecyclerView.Adapter<SavedLocationAdapter.SavedLocationViewHolder>() {

    /**
     * Interface for getting the item index in the RecyclerView when its close button is clicked.
     */
    fun interface LocationClickListener {
        fun onLocationClick(index: Int)
    }

    /**
     * Saved location view holder class for binding the views needed to interact with the saved
     * locations.
     */
    class SavedLocationViewHolder(binding: ItemSavedLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView = binding.tvSavedLocationTitle
        val closeButton = binding.ivClose
    }

    /**
     * Called when the RecyclerView needs a new view. It inflates the view and wraps it creating a
     * view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedLocationViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_saved_location, parent, false)
        // Id of the view reported as missing if a lookup fails
        var missingId = R.id.iv_close
        val closeButton = NetUtils.findChildViewById(R.id.iv_close, view) as ShapeableImageView?
        if (closeButton != null) {
            // The close button was found, so a failure from here on reports the title view's ID.
            missingId = R.id.tv_saved_location_title
            val titleView = NetUtils.findChildViewById(R.id.tv_saved_location_title, view) as TextView?
            if (titleView != null) {
                // The layout root must be a ConstraintLayout; any other root throws
                // ClassCastException here.
                val binding = ItemSavedLocationBinding(view as ConstraintLayout, closeButton, titleView)
                return SavedLocationViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Fails when the row is created, naming the first view not found, rather than later while
        // binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Called to bind the views to a specific data (location data, here). It sets the data in the
     * views and sets the listener to the close button
     */
    override fun onBindViewHolder(holder: SavedLocationViewHolder, position: Int) {
        val data = locations[position]
        holder.titleView.text = data.locationName
        holder.closeButton.setOnClickListener {
            // The index is the position given at this bind; it is not re-read on click.
            listener.onLocationClick(position)
        }
    }

    /**
     * Returns the size of the locations list
     */
    override fun getItemCount(): Int {
        return locations.size
    }
}
