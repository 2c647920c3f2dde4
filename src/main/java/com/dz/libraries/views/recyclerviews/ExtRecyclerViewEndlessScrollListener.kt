package com.dz.libraries.views.recyclerviews

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last rows come into view, unless a page is loading or the last
 * page has arrived.
 */
abstract class ExtRecyclerViewEndlessScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {

    private var page = 0
    private var loading = false
    private var lastPage = false

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisible = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        if (loading || lastPage || lastVisible + VISIBLE_THRESHOLD < layoutManager.itemCount) return
        page++
        loading = true
        onLoadMore(page)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    fun resetState() {
        page = 0
        loading = false
        lastPage = false
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 2
    }
}
