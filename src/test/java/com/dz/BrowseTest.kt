/*
 * Walks the Home tab's screens in order against the stub server, signed in before each test. walk
 * launches MainActivity and, for each index, waits for the list to load, taps that row and
 * launches the screen it started. Helpers read the title, tell the empty message apart from rows,
 * trigger a refresh through the layout's private listener and send the keyboard's search action.
 * Each test checks one level's rows, what the tapped row stores in AppContext, and which fragment
 * and parameters the next screen receives.
 */
package com.dz

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dz.applications.AppContext
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.di.DataModule
import com.dz.models.responses.ProductResponse
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.ui.fragment.tabHome.detailOrg.DetailOrgFragment
import com.dz.ui.fragment.tabHome.detailproduct.DetailProductFragment
import com.dz.ui.fragment.tabHome.home.HomeFragment
import com.dz.ui.fragment.tabHome.listproduct.ListProductFragment
import com.dz.ui.fragment.tabHome.season.SeasonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The Home tab's drill-down, signed in: services, seasons, organisations, locations, assets. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest : AppTestSupport() {
    @Before
    fun signedIn() = signIn()

    private fun root(a: AppCompatActivity) = a.supportFragmentManager.findFragmentById(R.id.flContent)?.view

    private fun empty(v: View) = v.findViewById<View>(R.id.tvMessage).visibility == View.VISIBLE

    /** The screen once its list has answered: rows without the loading row, or the empty message. */
    private fun loaded(a: AppCompatActivity): View {
        // A row with no text is the loading row, so a list counts as loaded only when every row
        // has text, or when the empty message shows.
        waitFor { root(a)?.let { empty(it) || rows(it).run { isNotEmpty() && none(String::isEmpty) } } == true }
        return root(a)!!
    }

    /** Opens the Home tab and taps the given row on each screen, following the screens it opens. */
    private fun walk(vararg taps: Int): AppCompatActivity {
        var a: AppCompatActivity = launch(MainActivity::class.java)
        // a is reassigned so that each tap lands on the newly opened screen.
        taps.forEach { row(loaded(a), it).performClick(); a = follow(a) }
        return a
    }

    private fun title(a: AppCompatActivity) = a.supportActionBar!!.title.toString()

    /** The fragment and arguments of the AloneFragmentActivity the screen started. */
    private fun started(a: AppCompatActivity) = shadowOf(a).nextStartedActivity.let {
        // The next started intent must target AloneFragmentActivity. Its fragment class and
        // parameters bundle are returned.
        assertEquals(AloneFragmentActivity::class.java.name, it.component!!.className)
        it.getSerializableExtra("fragment") to it.getBundleExtra("parameters")
    }

    private fun refresh(v: View) {
        val layout = v.findViewById<SwipeRefreshLayout>(R.id.swSwipeRefreshLayout)
        // The listener field is private, so it is read by reflection and called as a swipe would
        // call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun search(v: View, text: String) = v.findViewById<EditText>(R.id.edtSearch).run {
        setText(text)
        // Sends the same action as the keyboard's search key.
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The screen shows the up arrow, and the arrow closes it. */
    private fun goesUp(a: AppCompatActivity) {
        // DISPLAY_HOME_AS_UP means the up arrow shows, and android.R.id.home is the item that the
        // arrow sends.
        assertTrue(a.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        a.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(a.isFinishing)
    }

    @Test
    fun servicesLoadRefreshWithoutDuplicatesAndStoreTheTappedService() {
        val main = walk()
        val v = loaded(main)
        val names = listOf("Kiểm kê tài sản", "Theo dõi tài sản")
        assertEquals(main.getString(R.string.type_service), title(main))
        assertEquals(names, rows(v))
        // While the lock is held, the refresh's reply waits. The list can then be seen showing the
        // loading row and not the empty message.
        synchronized(server) { // the server answers only once this ends
            refresh(v)
            assertEquals(listOf(""), rows(v)) // the loading row alone
            assertFalse(empty(v))
        }
        // Once the lock is released, the reload shows the two services once, not four.
        assertEquals(names, rows(loaded(main)))
        row(v, 1).performClick()
        // Row 1 is the service of type TD.
        assertEquals("TD", AppContext.serviceResponse.type)
        assertEquals(SeasonFragment::class.java, started(main).first)
    }

    @Test
    fun seasonsTitledByTheServiceStoreTheTappedSeasonForTheOrganisations() {
        val a = walk(1)
        val v = loaded(a)
        assertEquals("Chọn kỳ", title(a))
        assertEquals(listOf("Kiểm kê cuối năm 2023", "Kiểm kê giữa năm 2024"), rows(v))
        row(v, 0).performClick()
        // idDot 1 belongs to season row 0.
        assertEquals("1", AppContext.idDot)
        val organisations = follow(a)
        assertTrue(fragmentOf(organisations) is HomeFragment)
        // asked with the service's type and the season's idDot in the headers
        assertEquals(listOf("Xưởng Sửa chữa"), rows(loaded(organisations)))
        goesUp(a)
    }

    @Test
    fun organisationsSearchRefreshAndOpenTheTappedOne() {
        val a = walk(0, 0)
        val v = loaded(a)
        val all = listOf("Phòng Hành chính", "Phòng Kế toán")
        assertEquals("Chọn đơn vị", title(a))
        assertEquals(all, rows(v))
        val keyboard = a.getSystemService(InputMethodManager::class.java)
        // Focuses the search field and opens the keyboard, so the search can be seen to hide it.
        v.findViewById<View>(R.id.edtSearch).let { shadowOf(a).setCurrentFocus(it); keyboard.showSoftInput(it, 0) }
        search(v, "kế toán")
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        waitFor { rows(v) == listOf("Phòng Kế toán") }
        search(v, "zzz")
        // A search with no match shows the empty message and no rows.
        waitFor { empty(v) && rows(v).isEmpty() }
        refresh(v)
        // Refresh clears the search text and brings back every organisation.
        assertEquals("", v.findViewById<EditText>(R.id.edtSearch).text.toString())
        waitFor { rows(v) == all && !empty(v) }
        row(v, 0).performClick()
        assertEquals("101", AppContext.ounId)
        val (fragment, parameters) = started(a)
        assertEquals(DetailOrgFragment::class.java, fragment)
        // Organisation 101 opens its locations with isCreate set to true.
        assertTrue(parameters!!.getBoolean("isCreate"))
        goesUp(a)
    }

    @Test
    fun locationsSearchRefreshAndOpenTheTappedOnesAssets() {
        val a = walk(0, 0, 0)
        val v = loaded(a)
        val all = listOf("Phòng họp tầng 2", "Phòng giám đốc")
        assertEquals("Chọn vị trí", title(a))
        assertEquals(all, rows(v))
        search(v, "giám")
        waitFor { rows(v) == listOf("Phòng giám đốc") }
        refresh(v)
        assertEquals("", v.findViewById<EditText>(R.id.edtSearch).text.toString())
        waitFor { rows(v) == all }
        row(v, 1).performClick()
        // Row 1 is location 1012.
        assertEquals("1012", AppContext.locId)
        val (fragment, parameters) = started(a)
        assertEquals(ListProductFragment::class.java, fragment)
        assertTrue(parameters!!.getBoolean("isCreate"))
        goesUp(a)
    }

    @Test
    fun assetsShowNameCodeCountAndTheNewMarkAndOpenTheTappedOne() {
        // Creates an asset through the API before the walk. The server numbers it N0001, and the
        // list shows it last.
        DataModule(app).apiService.createProduct(hashMapOf("ounId" to "101", "locId" to "1011", "assetType" to "TS",
            "categoryId" to "1", "currentUnits" to "3", "assetName" to "Máy chiếu")).blockingFirst()
        val a = walk(0, 0, 0, 0)
        val v = loaded(a)
        assertEquals("Danh sách tài sản", title(a))
        assertEquals(listOf("Tên: Máy tính để bàn Dell | Mã: TS0001 | Số lượng: 5/Cái",
            "Tên: Ghế xoay văn phòng | Mã: CC0001 | Số lượng: 12/Cái", "Tên: Giấy in A4 | Mã: HH0001 | Số lượng: 40/Ram",
            "Tên: Máy chiếu | Mã: N0001 | Số lượng: 3/Cái"), rows(v))
        // Only the asset created by this test shows the new mark.
        assertEquals(listOf(false, false, false, true), (0..3).map { row(v, it).findViewById<View>(R.id.ivNew).visibility == View.VISIBLE })
        row(v, 3).performClick()
        val (fragment, parameters) = started(a)
        assertEquals(DetailProductFragment::class.java, fragment)
        // The tapped row's whole ProductResponse goes to the detail screen in the parameters.
        assertEquals("N0001", (parameters!!.getSerializable("productResponse") as ProductResponse).assetNumber)
        goesUp(a)
    }
}
