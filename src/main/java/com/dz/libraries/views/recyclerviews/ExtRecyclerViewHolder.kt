package com.dz.libraries.views.recyclerviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/**
 * Binds the holder's @BindView fields on its view through the holder's generated ViewBinding.
 */
open class ExtRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        ButterKnife.bind(this, view)
    }
}
