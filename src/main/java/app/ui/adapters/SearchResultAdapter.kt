package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.net.NetUtils
import app.ui.listeners.PlaceSelectListener
import com.lorlefen.belterex.R
import com.lorlefen.belterex.model.AutocompleteResponse

class SearchResultAdapter(
    val list: ArrayList<AutocompleteResponse.PlacePrediction>,
    val itemClickListener: PlaceSelectListener
) : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    /**
     * Search result view holder class holding the views used to interact with the search results
     */
    class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var locationView: TextView
    }

    /**
     * Creates the view for the each result row and wraps it into a view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_result, parent, false)
        // Checked first so a missing view fails here with its resource name, before locationView
        // is assigned.
        if (NetUtils.findChildViewById(R.id.tv_location, view) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_location)
            )
        }
        val root = view as ConstraintLayout
        return SearchResultViewHolder(root).apply {
            locationView = root.findViewById(R.id.tv_location)
            // Set once per holder, not per bind, so the position is looked up on each click.
            root.setOnClickListener {
                // Read at click time, so it follows moves since the last bind; it can be
                // RecyclerView.NO_POSITION (-1) while an update is pending.
                itemClickListener(it, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Binds the views with the data by setting the text at the view.
     */
    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // A null predictionText leaves the row blank.
        holder.locationView.text = list[position].predictionText?.text
    }

    /**
     * Returns the total locations fetched for the search query.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
