/*
 * Shows each season's name in a list row and passes the season of a tapped row to the itemConsumer
 * lambda given by the caller. The tvName field is filled in by the ButterKnife binding class
 * generated for ViewHolder.
 */
package com.dz.ui.fragment.tabHome.season.adapter

import android.content.Context
import android.view.View

import butterknife.BindView

import com.dz.libraries.views.recyclerviews.ExtRecyclerViewAdapter
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.libraries.views.textviews.ExtTextView
import com.dz.models.responses.SeasonResponse
import com.dz.ui.R

import java.util.ArrayList

class SeasonAdapter(context: Context, items: ArrayList<SeasonResponse>? , var itemConsumer: (SeasonResponse) -> Unit) : ExtRecyclerViewAdapter<SeasonResponse, SeasonAdapter.ViewHolder>(context, items) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_organization

    override fun onCreateHolder(view: View, viewType: Int): ViewHolder = ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, data: SeasonResponse?, position: Int) {
        // A null entry is skipped, so the holder keeps whatever text and click listener it already
        // had.
        if (data != null) {
            holder.tvName.text = data.name
            // The listener captures this row's own data, so rebinding the holder replaces it
            // instead of looking items up by position.
            holder.itemView.setOnClickListener {
                itemConsumer(data)
            }
        }

    }

    class ViewHolder(itemView: View) : ExtRecyclerViewHolder(itemView) {
        @BindView(R.id.tvName)
        lateinit var tvName : ExtTextView
    }
}
