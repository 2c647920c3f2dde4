/*
 * Inflates one layout that holds a swipe-refresh layout, a recycler view and a message view, and
 * drives them through the adapter it is given. After the setters, build() wires refresh, view
 * caching, the layout manager, the divider and the adapter. showLoading, hideLoading, clear and
 * addItems then forward to the adapter and show or hide the no-data message.
 */
package com.dz.libraries.views.recyclerviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dz.libraries.R
import com.dz.libraries.models.IModel
import com.dz.libraries.views.textviews.ExtTextView

/**
 * The plain twin of ExtShimmerRecyclerView: a swipe-refresh layout, a vertical list with an
 * optional divider line and a no-data message. Call the fluent setters, then build().
 */
class ExtRecyclerView<T : IModel, VH : ExtRecyclerViewHolder>(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val swSwipeRefreshLayout: SwipeRefreshLayout
    private val rvRecyclerView: RecyclerView
    private val tvMessage: ExtTextView
    private var mAdapter: ExtRecyclerViewAdapter<T, VH>? = null
    private var refreshConsumer: (() -> Unit)? = null
    private var enableLine = false

    init {
        // The layout must provide the three ids looked up below.
        inflate(context, R.layout.paging_recyclerview, this)
        swSwipeRefreshLayout = findViewById(R.id.swSwipeRefreshLayout)
        rvRecyclerView = findViewById(R.id.rvRecyclerView)
        tvMessage = findViewById(R.id.tvMessage)
        tvMessage.visibility = View.GONE
    }

    fun setAdapter(adapter: ExtRecyclerViewAdapter<T, VH>): ExtRecyclerView<T, VH> {
        mAdapter = adapter
        return this
    }

    fun setRefreshListener(refreshConsumer: (() -> Unit)? = null): ExtRecyclerView<T, VH> {
        this.refreshConsumer = refreshConsumer
        return this
    }

    fun enableLine(enableLine: Boolean): ExtRecyclerView<T, VH> {
        this.enableLine = enableLine
        return this
    }

    fun build() {
        // Calling build() before setAdapter fails here with a NullPointerException.
        val adapter = mAdapter ?: throw NullPointerException()
        // A refresh empties the list before the consumer reloads it.
        swSwipeRefreshLayout.isEnabled = refreshConsumer != null
        swSwipeRefreshLayout.setOnRefreshListener {
            clear()
            // The spinner is hidden before the consumer runs, so it does not stay visible while
            // the data reloads.
            swSwipeRefreshLayout.isRefreshing = false
            refreshConsumer?.invoke()
        }
        // numberPerPage is shared by every ExtRecyclerView. A value of 0 leaves RecyclerView's
        // default view cache size.
        if (numberPerPage != 0) rvRecyclerView.setItemViewCacheSize(numberPerPage)
        rvRecyclerView.layoutManager = LinearLayoutManager(context)
        if (enableLine) rvRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvRecyclerView.adapter = adapter
    }

    fun showLoading() {
        // This and the methods below need setAdapter to have run first; otherwise the !! throws.
        mAdapter!!.showLoading()
        tvMessage.visibility = View.GONE
    }

    fun hideLoading() {
        mAdapter!!.hideLoading()
    }

    fun clear() {
        tvMessage.visibility = View.GONE
        mAdapter!!.clear()
    }

    fun addItems(items: ArrayList<T>) {
        hideLoading()
        mAdapter!!.addItems(items)
        // itemCount counts only items here, because hideLoading already removed the loading row.
        // For example, a first page with zero items leaves the count at 0 and shows the message.
        tvMessage.visibility = if (mAdapter!!.itemCount > 0) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Read when build() runs, so it must be set before building for the value to take effect.
         */
        var numberPerPage: Int = 0
    }
}
