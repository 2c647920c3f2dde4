package com.cooltechworks.views.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the shimmer list library (not served by the registry): between showShimmerAdapter
 * and hideShimmerAdapter it shows placeholder rows of the demo layout (plain grey rows when none
 * is set) in place of the real adapter's rows. It draws no shimmer animation.
 */
class ShimmerRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var demoLayout = 0
    private var actualAdapter: Adapter<*>? = null
    private var shimmering = false

    fun setDemoLayoutReference(layout: Int) {
        demoLayout = layout
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        actualAdapter = adapter
        if (!shimmering) super.setAdapter(adapter)
    }

    fun showShimmerAdapter() {
        shimmering = true
        super.setAdapter(PlaceholderAdapter())
    }

    fun hideShimmerAdapter() {
        shimmering = false
        super.setAdapter(actualAdapter)
    }

    private inner class PlaceholderAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = PLACEHOLDER_ROWS

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val row = if (demoLayout != 0) {
                LayoutInflater.from(context).inflate(demoLayout, parent, false)
            } else {
                View(context).apply {
                    setBackgroundColor(PLACEHOLDER_COLOR)
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt())
                }
            }
            return object : ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
    }

    companion object {
        private const val PLACEHOLDER_ROWS = 10
        private const val PLACEHOLDER_COLOR = 0xFFE0E0E0.toInt()
    }
}
