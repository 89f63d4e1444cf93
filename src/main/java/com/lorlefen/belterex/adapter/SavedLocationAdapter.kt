/*
 * Shows saved location names in a RecyclerView, with a close icon on each row. Pressing the icon
 * passes the row's index to the OnViewClicked owner. The adapter holds the list by reference, and
 * both it and the listener are public vars.
 */
package com.lorlefen.belterex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlefen.belterex.databinding.ItemSavedLocationBinding
import com.lorlefen.belterex.model.SavedLocation
import com.google.android.material.imageview.ShapeableImageView

class SavedLocationAdapter(
    var locationList: ArrayList<SavedLocation.Data>,
    var onViewClicked: OnViewClicked
) : RecyclerView.Adapter<SavedLocationAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            ItemSavedLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = locationList[position]
        holder.tvLocation.text = item.locationName
        holder.ivClose.setOnClickListener {
            // Reports the position captured when this row was last bound, not a value looked up at
            // click time.
            onViewClicked.onRemoveClick(position)
        }
    }

    override fun getItemCount(): Int {
        return locationList.size
    }

    class MyViewHolder(binding: ItemSavedLocationBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvLocation: TextView = binding.tvSavedLocationTitle
        val ivClose: ShapeableImageView = binding.ivClose
    }

    /**
     * Implemented by the owner, which decides what removing the row at that index means.
     */
    interface OnViewClicked {
        fun onRemoveClick(position: Int)
    }

}
