/*
 * Wraps a ShimmerRecyclerView in a swipe-to-refresh layout with a "no data" message, and adds
 * paging on top of an ExtRecyclerViewAdapter. Callers chain the setters, then call build(), which
 * wires the adapter, layout manager, shimmer demo layout and an endless-scroll listener. After
 * build(), the list methods forward to the adapter and update the loading state and message
 * visibility. The shared numberPerPage value links the view cache size to last-page detection. The
 * endless-scroll listener only exists after build(), so the loading, clear and page-adding methods
 * need build() to have run first.
 */
package com.dz.libraries.views.recyclerviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.dz.libraries.R
import com.dz.libraries.models.IModel
import com.dz.libraries.utilities.CollectionUtility
import com.dz.libraries.utilities.StringUtility
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewAdapter
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewEndlessScrollListener
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.libraries.views.textviews.ExtTextView

/**
 * Generic over the item model T and the view holder VH so that the adapter passed in keeps its
 * types through getItem, addItem and the other list methods.
 */
class ExtShimmerRecyclerView<T : IModel, VH : ExtRecyclerViewHolder> : LinearLayout {

    private lateinit var swSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var rvRecyclerView: ShimmerRecyclerView
    private lateinit var tvMessage: ExtTextView
    private lateinit var endlessScrollListener: ExtRecyclerViewEndlessScrollListener
    /**
     * Stays null until setAdapter; nearly every public method throws NullPointerException while it
     * is null.
     */
    private var mAdapter: ExtRecyclerViewAdapter<T, VH>? = null
    /**
     * Defaults to a vertical LinearLayoutManager in initView; a value from setLayoutManager only
     * takes effect when build() runs.
     */
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var hasFixedSize: Boolean = false
    private var loadMoreConsumer: (() -> Unit)? = null
    private var refreshConsumer: (() -> Unit)? = null
    /**
     * Zero means no layout was given; build() passes it to the adapter unchanged, while a zero
     * shimmerLayout makes build() skip setting the demo layout.
     */
    private var loadingLayout: Int = 0
    private var shimmerLayout: Int = 0


    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    // A constructor that is called when inflating a view from XML.
    // By default the view attributes are passed to it.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    // a constructor for when the view is called when inflating XML and a style attribute.
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = inflate(context, R.layout.paging_shimmer_recyclerview, this)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        swSwipeRefreshLayout = view.findViewById(R.id.swSwipeRefreshLayout)
        rvRecyclerView = view.findViewById(R.id.rvRecyclerView)
        tvMessage = view.findViewById(R.id.tvMessage)
        tvMessage.visibility = View.GONE
        // Styled attributes supply the refresh indicator color (colorAccent by default), scrollbar
        // visibility (off by default) and an optional no-data text; the array must be recycled
        // once read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ExtShimmerRecyclerView)

        swSwipeRefreshLayout.setColorSchemeColors(array.getColor(R.styleable.ExtShimmerRecyclerView_rvShimmerSwipeRefreshIndicatorColor,
                ContextCompat.getColor(context, R.color.colorAccent)))
        rvRecyclerView.setVerticalScrollBarEnabled(array.getBoolean(R.styleable.ExtShimmerRecyclerView_rvShimmerScrollbarVisible, false))
        StringUtility.with(array.getString(R.styleable.ExtShimmerRecyclerView_rvShimmerNoDataMessage))
                .doIfPresent { tvMessage.text = it }

        array.recycle()
    }

    @Throws(Exception::class)
    fun getAdapter(): ExtRecyclerViewAdapter<T, VH> {
        if (mAdapter == null) throw NullPointerException()

        return mAdapter!!
    }

    @Throws(Exception::class)
    fun getItemCount(): Int {
        if (mAdapter == null) throw NullPointerException()
        // While the adapter reports it is loading, one row is treated as the loading row and left
        // out of the count, e.g. 11 rows while loading gives 10.
        return if (mAdapter!!.isLoading()) {
            mAdapter!!.itemCount - 1
        } else {
            mAdapter!!.itemCount
        }
    }

    @Throws(Exception::class)
    fun getItems(): ArrayList<T> {
        if (mAdapter == null) throw NullPointerException()

        return mAdapter!!.getItems()
    }

    /**
     * Replacing the items also ends any loading state and re-evaluates the empty message, so the
     * message shows when the new list is empty.
     */
    @Throws(Exception::class)
    fun setItems(its: ArrayList<T>) {
        if (mAdapter == null) throw NullPointerException()

        mAdapter!!.setItems(its)
        hideLoading()
        displayMessage()
    }

    fun setAdapter(adapter: ExtRecyclerViewAdapter<T, VH>): ExtShimmerRecyclerView<T, VH> {
        this.mAdapter = adapter
        return this
    }

    fun setShimmerLayout(shimmerLayout: Int): ExtShimmerRecyclerView<T, VH> {
        this.shimmerLayout = shimmerLayout
        return this
    }

    fun hasFixedSize(hasFixedSize: Boolean): ExtShimmerRecyclerView<T, VH> {
        this.hasFixedSize = hasFixedSize
        return this
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager): ExtShimmerRecyclerView<T, VH> {
        this.layoutManager = layoutManager
        return this
    }

    fun setLoadMoreListener(loadMoreConsumer: (() -> Unit)? = null): ExtShimmerRecyclerView<T, VH> {
        this.loadMoreConsumer = loadMoreConsumer
        return this
    }

    fun setRefreshListener(refreshConsumer: (() -> Unit)? = null): ExtShimmerRecyclerView<T, VH> {
        this.refreshConsumer = refreshConsumer
        return this
    }

    fun setLoadingLayout(loadingLayout: Int): ExtShimmerRecyclerView<T, VH> {
        this.loadingLayout = loadingLayout
        return this
    }

    /**
     * Shows the library's shimmer placeholder rows in place of the real adapter until
     * hideShimmerShow is called.
     */
    fun setShimmerShow(){
        rvRecyclerView.showShimmerAdapter();
    }
    fun hideShimmerShow(){
        rvRecyclerView.hideShimmerAdapter();
    }
    @Throws(Exception::class)
    fun build() {
        if (mAdapter == null) throw NullPointerException()

        // Swipe-to-refresh is enabled only if a refresh listener was set before build(); setting
        // one afterwards leaves the gesture disabled.
        swSwipeRefreshLayout.isEnabled = (refreshConsumer != null)
        // A refresh empties the list and resets paging first, stops the spinner, then asks the
        // caller to reload from the first page.
        swSwipeRefreshLayout.setOnRefreshListener {
            clear()
            swSwipeRefreshLayout.isRefreshing = false
            refreshConsumer?.invoke()
        }
        // A numberPerPage of 0 leaves the RecyclerView's default cache size in place.
        if (numberPerPage != 0) {
            rvRecyclerView.setItemViewCacheSize(numberPerPage)
        }

        if (shimmerLayout != 0){
            rvRecyclerView.setDemoLayoutReference(shimmerLayout); // Reference of your layout
        }

        mAdapter!!.setLoadingLayout(loadingLayout)
        rvRecyclerView.setLayoutManager(layoutManager)
        rvRecyclerView.setHasFixedSize(hasFixedSize)
        rvRecyclerView.setAdapter(mAdapter)

        // Built from the layout manager the RecyclerView now holds, so build() must set the layout
        // manager before this step.
        endlessScrollListener = object : ExtRecyclerViewEndlessScrollListener(rvRecyclerView.getLayoutManager()!!) {
            override fun onLoadMore(page: Int) {
                loadMoreConsumer?.invoke()
            }
        }
        rvRecyclerView.addOnScrollListener(endlessScrollListener)
    }

    private fun displayMessage() {
        // Shows the message whenever the adapter holds no rows, or when there is no adapter at
        // all.
        tvMessage.visibility = if (mAdapter?.itemCount ?: 0 > 0) View.GONE else View.VISIBLE
    }

    fun showLoading() {
        if (mAdapter == null)
            throw NullPointerException()

        mAdapter!!.showLoading()
        tvMessage.visibility = GONE
        // Marks the scroll listener as loading, and hideLoading clears the mark again.
        endlessScrollListener.setLoading(true)
    }

    fun hideLoading() {
        if (mAdapter == null)
            throw NullPointerException()

        mAdapter!!.hideLoading()
        endlessScrollListener.setLoading(false)
    }

    fun clear() {
        if (mAdapter == null)
            throw NullPointerException()

        tvMessage.visibility = View.GONE
        // Resets the listener's paging state before the adapter is emptied, so the next page load
        // starts fresh.
        endlessScrollListener.resetState()
        mAdapter!!.clear()
    }

    @Throws(Exception::class)
    fun getItem(position: Int): T {
        if (mAdapter == null)
            throw NullPointerException()
        // The adapter's result is cast to T without a check, so a mismatched element type fails
        // where the value is used.
        return mAdapter!!.getItem(position) as T
    }

    @Throws(Exception::class)
    fun addItem(item: T) {
        if (mAdapter == null)
            throw NullPointerException()
        mAdapter!!.addItem(item)
    }

    @Throws(Exception::class)
    fun addItem(index: Int, item: T) {
        if (mAdapter == null)
            throw NullPointerException()
        mAdapter!!.addItem(index, item)
    }

    @Throws(Exception::class)
    fun addItems(items: ArrayList<T>) {
        if (mAdapter == null)
            throw NullPointerException()

        // A page that is empty or smaller than numberPerPage marks the last page. For example,
        // with numberPerPage 20, a page of 12 items ends paging. With numberPerPage 0, only an
        // empty page does.
        if (CollectionUtility.isNullOrEmpty(items) || CollectionUtility.with(items).size() < numberPerPage)
            endlessScrollListener.setLastPage(true)

        // Loading is hidden before the new items are appended, then the message is re-checked
        // against the new count.
        hideLoading()
        mAdapter!!.addItems(items)
        displayMessage()
    }

    @Throws(Exception::class)
    fun update(index: Int, item: T) {
        if (mAdapter == null)
            throw NullPointerException()

        mAdapter!!.update(index, item)
    }

    @Throws(Exception::class)
    fun removeItem(item: T) {
        if (mAdapter == null)
            throw NullPointerException()

        mAdapter!!.removeItem(item)
        displayMessage()
    }

    @Throws(Exception::class)
    fun removeItem(index: Int) {
        if (mAdapter == null)
            throw NullPointerException()

        // An index of -1 removes nothing, but the message visibility is still refreshed.
        if (index != -1)
            mAdapter!!.removeItem(index)

        displayMessage()
    }

    @Throws(Exception::class)
    fun notifyDataSetChanged() {
        if (mAdapter == null) throw NullPointerException()

        mAdapter!!.notifyDataSetChanged()
        displayMessage()
    }

    companion object {
        /**
         * Kept in the companion object, so one value is shared by every instance of this view; it
         * sets both the cache size in build() and the page size that addItems compares against.
         */
        var numberPerPage: Int = 0
    }
}
