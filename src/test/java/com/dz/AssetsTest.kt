/*
 * Drives a location's asset list end to end against the stub server. openList signs in, sets the
 * static selection in AppContext as the earlier screens would, and opens ListProductFragment alone
 * until rows arrive. Small helpers feed codes to the barcode view, press buttons and run the main
 * thread, and countDialog waits for the count dialog and then half a second more. The four test
 * classes check scanning, the count dialog, the create form and the detail screen. Where the app
 * shows nothing of a change, they read what the server stored.
 */
package com.dz

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bobekos.bobek.scanner.BarcodeView
import com.dz.applications.AppContext
import com.dz.di.DataModule
import com.dz.models.events.ReceiveEvent
import com.dz.ui.R
import com.dz.ui.dialog.UpdateUnitDialogFragment
import com.dz.ui.fragment.tabHome.createproduct.CreateProductFragment
import com.dz.ui.fragment.tabHome.detailproduct.DetailProductFragment
import com.dz.ui.fragment.tabHome.listproduct.ListProductFragment
import com.dz.ui.fragment.tabHome.listproduct.dialog.ManualInputFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signs in and opens a location's assets as the earlier screens do; 101 allows creating, 102 does not. */
private fun AppTestSupport.openList(isCreate: Boolean, ounId: String = "101", locId: String = "1011"): AppCompatActivity {
    signIn()
    // Takes the first service from the stub server, as tapping the first service row would.
    AppContext.serviceResponse = DataModule(app).apiService.getServices().blockingFirst().data!![0]
    // These are set before open so that the list's first load already sees this selection.
    AppContext.idDot = "1"; AppContext.ounId = ounId; AppContext.locId = locId
    // Returns only once the list has rows, so each test starts from a loaded list.
    return open(ListProductFragment::class.java, ListProductFragment.newInstance(isCreate)).also { a -> waitFor { rows(a.list).isNotEmpty() } }
}

private val AppCompatActivity.list: View get() = findViewById(R.id.rvProduct)
/**
 * Each code goes straight to the BarcodeView's decode callback, in order and with no wait in
 * between. This lets a test send a second code while the first one's dialog is still opening.
 */
private fun AppCompatActivity.scan(vararg codes: String) = codes.forEach { findViewById<BarcodeView>(R.id.barcodeView).onDecoded(it) }
private fun AppCompatActivity.click(id: Int) = findViewById<View>(id).performClick()
private inline fun <reified T> AppCompatActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<T>()
/**
 * The condition holds at once, so waitFor runs the main looper a single time and returns.
 */
private fun AppTestSupport.idle() = waitFor { true }
/**
 * Gives background threads half a second to post their results before the main looper runs them.
 */
private fun AppTestSupport.settle() { Thread.sleep(500); idle() }
private fun AppTestSupport.press(d: Fragment, id: Int) { d.requireView().findViewById<View>(id).performClick(); idle() }
/** Re-creates the screen and the dialogs it shows, as Android does when the device turns. */
private fun AppTestSupport.turn(a: AppCompatActivity) =
    (controllerOf(a).recreate().get() as AppCompatActivity).also { b -> waitFor { rows(b.list).isNotEmpty() } }
/**
 * Taps the positive button of the latest showing alert. It throws if no alert shows.
 */
private fun AppTestSupport.ok() { alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle() }

/** Picks row i of the showing list dialog and answers the rows it offered. */
private fun AppTestSupport.pick(i: Int): List<String> {
    // Waits until the latest showing alert is a list dialog; a plain message alert has no list
    // view.
    waitFor { alert()?.listView != null }
    // The rows are read before the click, while the dialog still shows them.
    val rows = alert()!!.listView.let { l -> (0 until l.count).map { "${l.getItemAtPosition(it)}" } }
    alert()!!.listView.performItemClick(null, i, 0)
    idle()
    return rows
}

/** The server's own record of the location's assets, with the fields the app does not read back. */
private fun AppTestSupport.storedAssets(locId: String) = URL(server.baseUrl + "assets").openConnection().apply {
    // Asks the server's assets path directly, with the session token and the location as headers,
    // and returns the raw JSON text.
    setRequestProperty("Authorization", AppContext.getAccessToken()); setRequestProperty("locId", locId)
}.getInputStream().reader().readText()

private fun AppTestSupport.countDialog(a: AppCompatActivity): UpdateUnitDialogFragment {
    // single() fails if a second dialog opened, which is how these tests check that only one code
    // is counted at a time.
    waitFor { a.dialogs<UpdateUnitDialogFragment>().isNotEmpty() }
    settle()
    return a.dialogs<UpdateUnitDialogFragment>().single()
}

@RunWith(RobolectricTestRunner::class)
class ScanTest : AppTestSupport() {
    @Test
    fun aScannedCodeOpensItsCountOneAtATimeAndScanningResumesWhenItClosesAndOnResume() {
        val a = openList(false)
        // Subscribed before scanning, so any event that the cancel might post is caught.
        val events = events()
        // Two codes in a row: only the first may open a dialog.
        a.scan("TS0001", "CC0001")
        val d = countDialog(a)
        // Action S marks a scanned code.
        assertEquals("S" to "Mã: TS0001", d.action to d.tvAssetNumber.text.toString())
        press(d, R.id.btnCancel)
        // Cancel closes the dialog without any ReceiveEvent reaching the bus.
        assertTrue(a.dialogs<UpdateUnitDialogFragment>().isEmpty() && events.none { it is ReceiveEvent })
        a.scan("XX")
        // An unknown code in a location that does not allow creating gives a not-found message
        // instead of a dialog.
        waitFor { message() != null }
        assertEquals("Không tìm thấy tài sản XX tại vị trí này", message())
        alert()!!.dismiss()
        // While paused, the screen ignores decoded codes, so no dialog has opened after the
        // settle.
        controllerOf(a).pause()
        a.scan("CC0001")
        settle()
        assertTrue(a.dialogs<UpdateUnitDialogFragment>().isEmpty())
        // Resuming makes the screen accept codes again.
        controllerOf(a).resume()
        a.scan("CC0001")
        assertEquals("Mã: CC0001", countDialog(a).tvAssetNumber.text.toString())
    }

    @Test
    fun manualInputChecksTheTypedCodeWithActionMAlsoAfterTheDeviceTurnsAndLeavesScanningOneCodeAtATime() {
        val a = openList(false)
        // In location 101 opened without isCreate, the fab offers a single choice: manual input.
        a.click(R.id.fab)
        assertEquals(listOf(a.getString(R.string.manual_input_product)), pick(0))
        val m = a.dialogs<ManualInputFragment>().single()
        m.etCode.content = "CC0001"
        m.btnConfirm.performClick()
        val d = countDialog(a)
        // Action M marks a typed code.
        assertEquals("M" to "Mã: CC0001", d.action to d.tvAssetNumber.text.toString())
        press(d, R.id.btnCancel)
        a.click(R.id.fab)
        pick(0)
        // Turns the device while the manual input dialog is open. The re-created dialog must still
        // submit its code.
        val b = turn(a)
        b.dialogs<ManualInputFragment>().single().apply { etCode.content = "HH0001" }.btnConfirm.performClick()
        assertEquals("Mã: HH0001", countDialog(b).tvAssetNumber.text.toString())
        press(b.dialogs<UpdateUnitDialogFragment>().single(), R.id.btnCancel)
        // After manual input, scanning still takes one code at a time: TS0001 opens a dialog and
        // HH0001 must not open a second one.
        b.scan("TS0001", "HH0001")
        assertEquals("Mã: TS0001", countDialog(b).tvAssetNumber.text.toString())
    }

    @Test
    fun inACreatingLocationAnUnknownCodeAndTheFabOpenTheCreateForm() {
        val a = openList(true)
        // With isCreate set, an unknown code opens the create form instead of a message.
        a.scan("QQ")
        assertTrue(fragmentOf(follow(a)) is CreateProductFragment)
        a.click(R.id.fab)
        // Here the fab offers adding a product before manual input, and row 0 opens the form.
        assertEquals(listOf(R.string.add_product1, R.string.manual_input_product).map(a::getString), pick(0))
        assertTrue(fragmentOf(follow(a)) is CreateProductFragment)
    }
}

@RunWith(RobolectricTestRunner::class)
class UpdateUnitTest : AppTestSupport() {
    @Test
    fun confirmSendsTheNewCountAlsoAfterTheDeviceTurnsAndTheListReloadsWithIt() {
        val a = openList(false)
        a.scan("TS0001")
        countDialog(a)
        // The dialog opened before the turn must come back on the re-created screen with its
        // fields filled.
        val b = turn(a)
        val d = countDialog(b)
        assertEquals(listOf("S", "Tên: Máy tính để bàn Dell", "Số lượng hiện tại: 5/Cái", "5"),
            listOf(d.action, d.tvAssetName.text.toString(), d.tvCurrentUnit.text.toString(), d.etNewUnit.content))
        d.etNewUnit.content = "7"
        press(d, R.id.btnConfirm)
        // Confirming 7 closes the dialog, and the list reloads so that its first row shows the new
        // count.
        waitFor { b.dialogs<UpdateUnitDialogFragment>().isEmpty() && rows(b.list).firstOrNull()?.endsWith("Số lượng: 7/Cái") == true }
    }

    @Test
    fun theNewCountAndACheckedQualityCountAreRequiredAndTheQualityReachesTheServer() {
        val a = openList(false)
        a.scan("TS0001")
        val d = countDialog(a)
        d.etNewUnit.content = ""
        press(d, R.id.btnConfirm)
        // An empty count is refused with an error on the field. The quality count stays hidden
        // while the box is unchecked.
        assertTrue(d.etNewUnit.error != null && d.etQualityUnit.visibility == View.GONE)
        assertEquals("Tài sản hư hỏng", d.cbQuality.text)
        // Checking the damaged-asset box shows the quality count and the note.
        d.cbQuality.performClick()
        d.etNewUnit.content = "7"
        press(d, R.id.btnConfirm)
        // With the box checked, the quality count is required as well.
        assertTrue(d.etQualityUnit.error != null && d.etQualityNote.visibility == View.VISIBLE)
        d.etQualityUnit.content = "2"
        d.etQualityNote.content = "bad"
        press(d, R.id.btnConfirm)
        waitFor { a.dialogs<UpdateUnitDialogFragment>().isEmpty() }
        val assets = storedAssets("1011")
        // Reads the stored JSON, because the list shows neither the quality count nor the note.
        assertTrue(assets.contains("\"currentUnits\":7,") && assets.contains("\"qualityUnit\":2,\"note\":\"bad\""))
    }
}

@RunWith(RobolectricTestRunner::class)
class CreateProductTest : AppTestSupport() {
    private fun form(ounId: String = "101", locId: String = "1011"): CreateProductFragment {
        signIn()
        AppContext.ounId = ounId; AppContext.locId = locId
        // Opens the form alone for the given organisation and location, without going through the
        // list.
        return fragmentOf(open(CreateProductFragment::class.java)) as CreateProductFragment
    }

    /** Chooses type [type], then the first manager group and product group. */
    private fun choose(f: CreateProductFragment, type: Int) {
        // Each level's list loads from the server only after its parent is chosen, hence the waits
        // on arrManager and arrProduct.
        f.edtTypeProduct.performClick(); pick(type)
        waitFor { f.arrManager.isNotEmpty() }
        f.edtGroupManager.performClick(); pick(0)
        waitFor { f.arrProduct.isNotEmpty() }
        f.edtGroupProduct.performClick(); pick(0)
    }

    @Test
    fun createsTheAssetFromTheChosenGroupsThenTheListReloadsAndTheFormCloses() {
        val a = openList(true)
        a.click(R.id.fab)
        pick(0)
        val c = follow(a)
        val f = fragmentOf(c) as CreateProductFragment
        // Type index 2 has a third group level, so edtGroupN3 shows and needs a choice of its own.
        choose(f, 2)
        waitFor { f.arrN3.isNotEmpty() }
        f.edtGroupN3.performClick(); pick(0)
        assertEquals(listOf("Hàng hóa", "Hàng hóa tiêu dùng", "Văn phòng phẩm", "Giấy in"),
            listOf(f.edtTypeProduct.content, f.edtGroupManager.content, f.edtGroupProduct.content, f.edtGroupN3.content))
        f.edtProductName.content = "Bàn mới"
        f.edtProductSize.content = "3"
        f.btnSave.performClick()
        waitFor { message() != null }
        assertEquals(a.getString(R.string.create_product_success), message())
        ok()
        // After OK, the list behind reloads to four rows and the form's activity finishes.
        waitFor { rows(a.list).size == 4 && c.isFinishing }
        val made = DataModule(app).apiService.getListProduct().blockingFirst().data!!.last()
        // The new asset is last in the list. It carries type HH, the group codes 04, 0401 and
        // 040101 of the chosen rows, categoryId 4 and the typed count 3.
        assertEquals(listOf("Bàn mới", "HH", "04", "0401", "040101", "4", "3"),
            made.run { listOf(assetName, assetType, maN1, maN2, maN3, "$categoryId", "$currentUnits") })
    }

    @Test
    fun eachLevelNeedsItsParentANewTypeClearsTheLevelsBelowAndSaveMarksWhatIsMissing() {
        val f = form()
        val errors = { listOf(f.edtProductName, f.edtProductSize, f.edtTypeProduct, f.edtGroupManager, f.edtGroupProduct, f.edtGroupN3).map { it.error != null } }
        // Choosing a manager group before a type shows an alert instead of the list.
        f.edtGroupManager.performClick()
        assertEquals(f.getString(R.string.error_empty_type), message())
        ok()
        f.edtTypeProduct.performClick(); pick(2)
        assertEquals(View.VISIBLE, f.edtGroupN3.visibility)
        f.edtGroupProduct.performClick()
        assertEquals(f.getString(R.string.error_empty_manager), message())
        ok()
        waitFor { f.arrManager.isNotEmpty() }
        f.edtGroupManager.performClick(); pick(0)
        f.edtGroupN3.performClick()
        assertEquals(f.getString(R.string.error_empty_product), message())
        ok()
        waitFor { f.arrProduct.isNotEmpty() }
        f.edtGroupProduct.performClick(); pick(0)
        f.btnSave.performClick()
        settle()
        // The flags run in the order name, size, type, manager, product, N3. Name and size were
        // left empty and N3 was never chosen, so those three are marked, and no alert shows.
        assertEquals(listOf(true, true, false, false, false, true), errors())
        assertNull(message())
        f.edtTypeProduct.performClick(); pick(0)
        // Picking a new type clears both chosen groups. For type 0, it hides N3 again.
        assertEquals(listOf("", "", View.GONE), listOf(f.edtGroupManager.content, f.edtGroupProduct.content, f.edtGroupN3.visibility))
        f.btnSave.performClick()
        idle()
        // Now manager and product are flagged too, and the hidden N3 field still carries its
        // error.
        assertEquals(listOf(true, true, false, true, true, true), errors())
    }

    @Test
    fun aRefusalShowsPermissionDeny() {
        // Organisation 102 does not allow creating, so the save is refused and the app shows
        // permission_deny.
        val f = form("102", "1021")
        choose(f, 1)
        f.edtProductName.content = "Kệ"
        f.edtProductSize.content = "1"
        f.btnSave.performClick()
        waitFor { message() != null }
        assertEquals(f.getString(R.string.permission_deny), message())
    }
}

@RunWith(RobolectricTestRunner::class)
class DetailProductTest : AppTestSupport() {
    private fun detail(a: AppCompatActivity, row: Int): Pair<AppCompatActivity, DetailProductFragment> {
        row(a.list, row).performClick()
        // Taps the row and launches the detail screen that the tap started.
        return follow(a).let { it to fragmentOf(it) as DetailProductFragment }
    }

    @Test
    fun showsTheAssetSavesTheNewCountThenTheListReloadsAndTheScreenCloses() {
        val a = openList(false, "102", "1021")
        val (c, f) = detail(a, 0)
        // The fields are checked in this order: code, type, manager group, product group, name,
        // count, price, increase date and decrease date.
        assertEquals(listOf("TS0002", "TS", "01", "0102", "Máy in laser HP", "2", "7500000", "2020-06-01", "2025-06-01"),
            listOf(f.edtCodeProduct, f.edtTypeProduct, f.edtGroupManager, f.edtGroupProduct, f.edtProductName, f.edtProductSize,
                f.edtPriceProduct, f.edtDateIncrease, f.edtDateDecrease).map { it.content })
        // This TS asset has no third group level.
        assertEquals(View.GONE, f.edtGroupN3.visibility)
        f.edtProductSize.content = "6"
        f.btnSave.performClick()
        waitFor { message() != null }
        assertEquals(f.getString(R.string.update_info_success), message())
        ok()
        waitFor { rows(a.list).firstOrNull()?.endsWith("Số lượng: 6/Cái") == true && c.isFinishing }
        // Only the stored record shows lastUpdatedBy, which holds the signed-in email.
        assertTrue(storedAssets("1021").contains("\"lastUpdatedBy\":\"kiemke@example.com\""))
    }

    @Test
    fun theCountIsRequiredAndAnNLAssetShowsItsN3Group() {
        // Row 1 of location 1021 is the NL asset.
        val (_, f) = detail(openList(false, "102", "1021"), 1)
        assertEquals(View.VISIBLE, f.edtGroupN3.visibility)
        f.edtProductSize.content = " "
        f.btnSave.performClick()
        settle()
        // A count of only a space counts as empty: the field is marked and no alert appears.
        assertTrue(f.edtProductSize.error != null && message() == null)
    }
}
