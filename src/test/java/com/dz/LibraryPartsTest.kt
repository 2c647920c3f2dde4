/*
 * Exercises three shared pieces under Robolectric: the shimmer list with paging and
 * pull-to-refresh, AppUtility's password and date helpers, and AppUtility.loadGlide with a good
 * and a missing image. The list test runs one fixed sequence: shimmer, first page, scroll, short
 * page, scroll, refresh, empty page. Each step changes the item count or the load-more and refresh
 * counters, and the next step checks them.
 */
package com.dz

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dz.libraries.views.keypairs.ExtKeyPair
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewAdapter
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.libraries.views.recyclerviews.shimmer.ExtShimmerRecyclerView
import com.dz.ui.R
import com.dz.utilities.AppUtility
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest : AppTestSupport() {
    /**
     * This is the smallest adapter that can feed the list. onBindViewHolder casts itemView to
     * TextView, so the cast holds only while item_organization's root view is a TextView.
     */
    private class Adapter(context: Context) : ExtRecyclerViewAdapter<ExtKeyPair, ExtRecyclerViewHolder>(context, null) {
        override fun getLayoutId(viewType: Int) = R.layout.item_organization
        override fun onCreateHolder(view: View, viewType: Int) = ExtRecyclerViewHolder(view)
        /**
         * The `!!` throws on a null item. Each row shows only the pair's value, such as "row 0".
         */
        override fun onBindViewHolder(holder: ExtRecyclerViewHolder, item: ExtKeyPair?, position: Int) {
            (holder.itemView as TextView).text = item!!.value
        }
    }

    /**
     * Builds `size` pairs numbered from `from`. For example, page(20, 5) gives keys "20".."24" and
     * values "row 20".."row 24".
     */
    private fun page(from: Int, size: Int) = ArrayList((from until from + size).map { ExtKeyPair("$it", "row $it") })

    @Test
    fun shimmerListShowsPlaceholdersTakesPagesAndRefreshes() {
        val activity = launch(AppCompatActivity::class.java)
        val list = ExtShimmerRecyclerView<ExtKeyPair, ExtRecyclerViewHolder>(activity)
        activity.setContentView(list)
        var more = 0
        var refreshed = 0
        // The listeners only count their calls, so the assertions below can check how many times
        // each one fired. build() comes last in the chain, after the adapter, layout and listeners
        // are set.
        list.setAdapter(Adapter(activity)).setShimmerLayout(R.layout.item_organization)
            .setLoadMoreListener { more++ }.setRefreshListener { refreshed++ }.build()
        list.setShimmerShow()
        // While the shimmer shows, every row is inflated from item_organization, so the ids of all
        // rows reduce to the single tvName id.
        assertEquals(listOf(R.id.tvName), rows(list).indices.map { row(list, it).id }.distinct())
        list.hideShimmerShow()
        list.addItems(page(0, ExtShimmerRecyclerView.numberPerPage))
        val recycler = list.findViewById<RecyclerView>(R.id.rvRecyclerView)
        // Rows are laid out only after addItems, so the test polls until the RecyclerView has
        // children.
        waitFor { recycler.childCount > 0 }
        assertEquals("row 0", (recycler.getChildAt(0) as TextView).text)
        more = 0 // the placeholder rows, all in view, may already have asked for a page
        // Scrolling far past the end reaches the last row. After a full page, this asks for
        // exactly one more page.
        recycler.scrollBy(0, 100000)
        assertEquals(1, more)
        // This page of 5 is shorter than a full page. The scroll after it must not ask again, so
        // `more` stays 1 and the list holds 20 + 5 = 25.
        list.addItems(page(20, 5))
        recycler.scrollBy(0, 100000)
        assertEquals(1, more)
        assertEquals(25, list.getItemCount())
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swSwipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(0, list.getItemCount())
        assertEquals(1, refreshed)
        // An empty page after the refresh makes tvMessage visible with the no_data text.
        list.addItems(ArrayList())
        val message = list.findViewById<TextView>(R.id.tvMessage)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(activity.getString(R.string.no_data), message.text)
    }

    @Test
    fun passwordRuleCharacterChecksMonthsAndCalendars() {
        // "Abcdef1!" passes: it has a lowercase letter, an uppercase letter, a digit and a special
        // character, and it is 8 long.
        assertTrue(AppUtility.isValidPass("Abcdef1!"))
        // Each rejected value breaks one rule: no uppercase, no lowercase, no digit, no special
        // character, too short at 5, too long at 26, or it contains a space.
        for (pass in listOf("abcdef1!", "ABCDEF1!", "Abcdefg!", "Abcdefg1", "Abc1!", "Abcdef1!".padEnd(26, 'x'), "Abcdef1! "))
            assertFalse(pass, AppUtility.isValidPass(pass))
        // Each helper reports whether at least one character of its kind is present anywhere in
        // the string.
        assertEquals(listOf(true, false), listOf("a#b", "ab").map { AppUtility.isSpecialChar(it) })
        assertEquals(listOf(true, false), listOf("aBc", "abc").map { AppUtility.isUpperCase(it) })
        assertEquals(listOf(true, false), listOf("a1b", "ab").map { AppUtility.isNumber(it) })
        // Month numbers are 1-based: 1 gives January and 12 gives December.
        assertEquals(listOf("January", "December"), listOf(1, 12).map { AppUtility.getMonthName(it) })
        val now = Calendar.getInstance()
        val day = AppUtility.calendarNoTime
        // calendarNoTime keeps today's day of the year, with the hour, minute and second all set
        // to 0.
        assertEquals(listOf(now[Calendar.DAY_OF_YEAR], 0, 0, 0), listOf(Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND).map { day[it] })
        // The allowed calendar range spans 120 years on each side of the current year.
        assertEquals(now[Calendar.YEAR] - 120, AppUtility.minCalendar[Calendar.YEAR])
        assertEquals(now[Calendar.YEAR] + 120, AppUtility.maxCalendar[Calendar.YEAR])
    }

    @Test
    fun loadGlideShowsTheImageAndTheErrorDrawableForAMissingOne() {
        val activity = launch(AppCompatActivity::class.java)
        val image = ImageView(activity)
        activity.setContentView(image, ViewGroup.LayoutParams(100, 100))
        AppUtility.loadGlide(activity, "android.resource://com.dz.ui/" + R.drawable.ic_back, R.drawable.ic_avatar, image)
        // Glide loads asynchronously, so the test polls until a drawable is set.
        waitFor { image.drawable != null }
        // A decoded image arrives as a BitmapDrawable.
        assertTrue(image.drawable is BitmapDrawable)
        val missing = ImageView(activity)
        activity.addContentView(missing, ViewGroup.LayoutParams(100, 100))
        // This file path does not exist, so the load fails.
        AppUtility.loadGlide(activity, "file:///nowhere/missing.png", R.drawable.ic_avatar, missing)
        waitFor { missing.drawable != null }
        // The shadow records which resource id the drawable was created from. This proves the
        // error drawable was used.
        assertEquals(R.drawable.ic_avatar, shadowOf(missing.drawable).createdFromResId)
    }
}
