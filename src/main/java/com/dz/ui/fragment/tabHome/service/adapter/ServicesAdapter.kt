/*
 * Shows a list of ServiceResponse items, one row per item, in the item_organization layout, and
 * passes the tapped item to the itemConsumer given at construction. getLayoutId names the row
 * layout, onCreateHolder wraps a row view in a ViewHolder whose tvName field carries a ButterKnife
 * binding, and onBindViewHolder fills that holder for each position.
 */
package com.dz.ui.fragment.tabHome.service.adapter

import android.content.Context
import android.view.View

import butterknife.BindView

import com.dz.libraries.views.recyclerviews.ExtRecyclerViewAdapter
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.libraries.views.textviews.ExtTextView
import com.dz.models.responses.ServiceResponse
import com.dz.ui.R

import java.util.ArrayList

class ServicesAdapter(context: Context, items: ArrayList<ServiceResponse>?, var itemConsumer : (ServiceResponse) -> Unit) : ExtRecyclerViewAdapter<ServiceResponse, ServicesAdapter.ViewHolder>(context, items) {
    override fun onCreateHolder(view: View, viewType: Int): ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: ServiceResponse?,
        position: Int
    ) {
        // A null item binds nothing, so no name is set and no click listener is attached for that
        // call.
        data?.let {service ->
            holder.tvName.setText(data.name)
            // The listener is set again on every bind, so a tap reports the item this row shows
            // now.
            holder.itemView.setOnClickListener {
                itemConsumer.invoke(service)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_organization
    }

    class ViewHolder(view: View) : ExtRecyclerViewHolder(view) {
        @BindView(R.id.tvName)
        lateinit var tvName: ExtTextView
    }

}
