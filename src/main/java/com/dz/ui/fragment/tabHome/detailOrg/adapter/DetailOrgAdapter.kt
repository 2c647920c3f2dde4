/*
 * Lists DetailOrganization entries. Each row is inflated from item_organization and shows the
 * entry's name in tvName. Tapping a row passes its entry to itemConsumer. getLayoutId and
 * onCreateHolder give the base adapter the layout and holder it needs before onBindViewHolder
 * fills a row.
 */
package com.dz.ui.fragment.tabHome.detailOrg.adapter

import android.content.Context
import android.view.View
import butterknife.BindView
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewAdapter
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.libraries.views.textviews.ExtTextView
import com.dz.models.responses.DetailOrganization
import com.dz.ui.R
import java.util.ArrayList

class DetailOrgAdapter(
    context: Context,
    items: ArrayList<DetailOrganization>?,
    var itemConsumer: (DetailOrganization) -> (Unit)
) : ExtRecyclerViewAdapter<DetailOrganization, DetailOrgAdapter.ViewHolder>(context, items) {

    override fun onCreateHolder(view: View, viewType: Int): ViewHolder {
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DetailOrganization?, position: Int) {
        // A null item leaves the row untouched, so a recycled holder keeps the previous entry's
        // name and click listener.
        item?.let {
            holder.tvName.text = item.name
            // The listener captures this item, so binding the holder again replaces it with one
            // for the new entry.
            holder.itemView.setOnClickListener {
                itemConsumer.invoke(item)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_organization
    }

    /**
     * tvName is lateinit and is set by DetailOrgAdapter$ViewHolder_ViewBinding, so reading it
     * before that binding runs throws.
     */
    class ViewHolder constructor(view: View) : ExtRecyclerViewHolder(view) {
        @BindView(R.id.tvName)
        lateinit var tvName: ExtTextView
    }
}
