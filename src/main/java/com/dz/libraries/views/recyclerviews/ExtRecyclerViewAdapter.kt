/*
 * Keeps the list's items and a loading flag and maps them to RecyclerView positions. Items fill
 * positions 0 to size-1, and while loading one extra row sits at position size. Subclasses inflate
 * and bind the normal rows. The loading row uses loadingLayout if one is set, or else a bare
 * ProgressBar, and it is never bound. Each mutator changes the list and then sends the matching
 * notify call.
 */
package com.dz.libraries.views.recyclerviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.dz.libraries.models.IModel

/**
 * Holds the rows of a list and, while loading, one loading row after them. Subclasses give the
 * row layout, create the holder and bind an item to it.
 */
abstract class ExtRecyclerViewAdapter<T : IModel, VH : ExtRecyclerViewHolder>(
    protected val context: Context,
    items: ArrayList<T>?
) : RecyclerView.Adapter<ExtRecyclerViewHolder>() {

    /**
     * A list passed in is kept as is, not copied, so the caller's list changes together with the
     * adapter.
     */
    private val items: ArrayList<T> = items ?: ArrayList()
    private var loading = false
    private var loadingLayout = 0

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun onCreateHolder(view: View, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, item: T?, position: Int)

    /**
     * For example, 10 items while loading gives 11 rows.
     */
    override fun getItemCount() = items.size + if (loading) 1 else 0

    // Only the loading row sits at index items.size.
    override fun getItemViewType(position: Int) = if (position == items.size) LOADING_TYPE else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtRecyclerViewHolder {
        val inflater = LayoutInflater.from(context)
        if (viewType == LOADING_TYPE) {
            // A loadingLayout of 0 means no custom layout, so a ProgressBar is created in code.
            return ExtRecyclerViewHolder(if (loadingLayout != 0) inflater.inflate(loadingLayout, parent, false) else ProgressBar(context))
        }
        return onCreateHolder(inflater.inflate(getLayoutId(viewType), parent, false), viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ExtRecyclerViewHolder, position: Int) {
        // The cast holds because onCreateHolder makes every holder used for normal rows.
        if (getItemViewType(position) != LOADING_TYPE) onBindViewHolder(holder as VH, items[position], position)
    }

    fun isLoading() = loading

    fun setLoadingLayout(loadingLayout: Int) {
        this.loadingLayout = loadingLayout
    }

    fun showLoading() {
        if (loading) return
        loading = true
        // The loading row goes at position items.size, so with 20 items it lands at 20.
        notifyItemInserted(items.size)
    }

    fun hideLoading() {
        if (!loading) return
        loading = false
        // Must run before the items change: ExtRecyclerView.addItems calls hideLoading first, so
        // items.size still points at the loading row.
        notifyItemRemoved(items.size)
    }

    fun getItems() = items

    fun setItems(its: ArrayList<T>) {
        items.clear()
        items.addAll(its)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    fun addItem(item: T) = addItem(items.size, item)

    fun addItem(index: Int, item: T) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    fun addItems(its: ArrayList<T>) {
        val start = items.size
        items.addAll(its)
        // start is the old size: 20 items plus 10 new ones notifies positions 20 to 29.
        notifyItemRangeInserted(start, its.size)
    }

    fun update(index: Int, item: T) {
        items[index] = item
        notifyItemChanged(index)
    }

    fun removeItem(item: T) {
        val index = items.indexOf(item)
        // indexOf compares with equals, so the first equal item is removed. An item not in the
        // list is ignored.
        if (index != -1) removeItem(index)
    }

    fun removeItem(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * A value of -1 keeps the loading row apart from the 0 that getItemViewType gives every
         * normal row.
         */
        private const val LOADING_TYPE = -1
    }
}
