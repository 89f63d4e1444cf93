/*
 * Lists place predictions by their description text. Each holder attaches its own click listener
 * once, when it is created. That listener passes the clicked view and the row's current position
 * to the lambda given to the adapter.
 */
package com.lorlefen.belterex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlefen.belterex.R
import com.lorlefen.belterex.databinding.ItemSearchResultBinding
import com.lorlefen.belterex.model.Location

class SearchResultAdapter(
    private val list: ArrayList<Location.Prediction>,
    private val itemClickListener: (View, Int) -> Unit
) :
    RecyclerView.Adapter<SearchResultAdapter.MyViewHolder>() {

    // Override methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Only the root view is passed on; the holder then finds tv_location by id instead of
        // using the binding.
        val view = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view.root, itemClickListener)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.tvLocation.text = item.description
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // View holder
    class MyViewHolder(itemView: View, itemClickListener: (View, Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        var tvLocation: TextView = itemView.findViewById(R.id.tv_location)

        /**
         * Set once per holder, so the position is read at click time rather than captured at bind
         * time.
         */
        init {
            itemView.setOnClickListener { view ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // item clicked listener
                    itemClickListener(view, adapterPosition)
                }
            }
        }
    }

}
