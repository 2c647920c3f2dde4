/*
 * Shows organizations as rows that each display a name, and hands the tapped organization to the
 * function passed in at construction. Every row uses one layout. onCreateHolder wraps the row view
 * in a ViewHolder whose name view is bound by @BindView, and onBindViewHolder fills it in.
 */
package com.dz.ui.fragment.tabHome.home.adapter

import android.content.Context
import android.view.View

import butterknife.BindView

import com.dz.libraries.views.recyclerviews.ExtRecyclerViewAdapter
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.libraries.views.textviews.ExtTextView
import com.dz.models.responses.Organization
import com.dz.ui.R

import java.util.ArrayList

class OrganizationAdapter(
    context: Context, items: ArrayList<Organization>,
    var itemConsumer: (Organization) -> Unit
) :
    ExtRecyclerViewAdapter<Organization, OrganizationAdapter.ViewHolder>(context, items) {
    override fun onCreateHolder(view: View, viewType: Int): ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, organization: Organization?, position: Int) {
        // A null item leaves the row untouched, so a recycled row keeps its previous name and
        // click listener.
        organization?.let {
            holder.tvName.text = it.name

            // Each bind replaces the listener, so a recycled row always reports the organization
            // it shows now.
            holder.itemView.setOnClickListener {
                itemConsumer(organization)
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
