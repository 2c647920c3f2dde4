/*
 * Drives the screens reached from the More tab. Settings changes the language, saves it, finishes,
 * and the restarted main screen uses it. The report scanner opens a web page for a decoded code
 * and holds the camera only while its fragment is resumed. fromMore signs in, launches
 * MainActivity and switches to More. It then taps a row and returns the activity that the row
 * opened, whose fragment the tests read.
 */
package com.dz

import android.content.Intent
import android.hardware.Camera
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.dz.customizes.views.edittexts.EditTextApp
import com.dz.libraries.preferences.AppPreferences
import com.dz.libraries.utilities.LanguageUtility
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.ui.fragment.tabHome.report.ReportFragment
import com.dz.ui.fragment.tabMore.more.MoreFragment
import com.dz.ui.fragment.tabMore.setting.SettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.core.BarcodeScannerView
import me.dm7.barcodescanner.core.CameraWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class MoreScreensTest : AppTestSupport() {
    /** Starts MainActivity signed in, switches to the More tab and taps the row. */
    private fun fromMore(row: Int): AppCompatActivity {
        signIn()
        val main = launch(MainActivity::class.java)
        waitFor { main.supportFragmentManager.findFragmentById(R.id.flContent)?.view != null }
        // Setting selectedItemId switches tabs the same way a tap on the item does.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_more
        waitFor { fragmentOf(main).view != null && fragmentOf(main) is MoreFragment }
        main.findViewById<View>(row).performClick()
        return follow(main)
    }

    /**
     * The language the settings screen shows is read from its edtLanguage field.
     */
    private fun language(screen: AppCompatActivity) = (fragmentOf(screen) as SettingFragment).edtLanguage.content

    @Test
    fun settingsSavesThePickedLanguageAndTheAppShowsItAfterARestart() {
        val settings = fromMore(R.id.rlSetting)
        // The default language shown is Vietnamese.
        assertEquals("Tiếng Việt", language(settings))
        settings.findViewById<EditTextApp>(R.id.edtLanguage).performClick()
        waitFor { alert() != null }
        // List item 1 is English: the saved value becomes "en", and the settings screen finishes.
        alert()!!.listView.let { it.performItemClick(it, 1, 1) }
        assertEquals("en", AppPreferences.getValue("DEFAULT_LANGUAGE", String::class, ""))
        assertTrue(settings.isFinishing)
        LanguageUtility.configLanguage(app, "vi") // a restarted process starts in the device's language
        // The activity that settings moves on to is a MainActivity, with menu titles in English.
        val main = follow(settings) as MainActivity
        assertEquals("More", main.navigation.menu.findItem(R.id.nav_more).title)
        // Opening settings again shows the saved language.
        assertEquals("English", language(fromMore(R.id.rlSetting)))
    }

    @Test
    fun reportScansWhileShownAndOpensTheReportPageForADecodedCode() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo()) // the device has a back camera
        val report = fromMore(R.id.rlReport)
        val fragment = fragmentOf(report) as ReportFragment
        // BarcodeScannerView keeps its camera in the private field mCameraWrapper. The test waits
        // until that field is set, which shows the fragment opened the camera.
        val wrapper = BarcodeScannerView::class.java.getDeclaredField("mCameraWrapper").apply { isAccessible = true }
        waitFor { wrapper.get(fragment.scannerView) != null }
        val camera = shadowOf((wrapper.get(fragment.scannerView) as CameraWrapper).mCamera)
        fragment.scannerView.stopCameraPreview() // as the view does when it decodes a code
        fragment.handleResult(Result("TS-001,X&p=1", null, null, BarcodeFormat.QR_CODE))
        val page = shadowOf(report).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith("https://id.portal.example/"))
        assertTrue(page.dataString!!.endsWith(":kiemke%40example.com,,EIL,TS-001%2CX%26p%3D1"))
        assertEquals(setOf("p"), page.data!!.queryParameterNames)
        // After the result is handled, the camera preview is running again.
        assertTrue(camera.isPreviewing)
        // Capping the fragment's lifecycle at STARTED pauses it, and the camera is released.
        fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        assertTrue(camera.isReleased)
    }
}
