/*
 * Checks MainActivity after sign-in: the bottom-navigation tabs, the camera permission request and
 * its refusal message, the stored push token, and logout. The main() helper launches MainActivity
 * and waits until the fragment in flContent has a view. Only then do the tests click or read
 * views. The tab last shown carries over to the next MainActivity, and logout must clear the
 * session both in memory and in storage.
 */
package com.dz

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import com.dz.applications.AppContext
import com.dz.libraries.preferences.AppPreferences
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.ui.activities.signin.SignInActivity
import com.dz.ui.activities.splash.SplashActivity
import com.dz.ui.fragment.tabHome.service.ServiceFragment
import com.dz.ui.fragment.tabMore.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTestSupport() {
    private fun main(): MainActivity {
        val main = launch(MainActivity::class.java)
        waitFor { main.supportFragmentManager.findFragmentById(R.id.flContent)?.view != null }
        return main
    }

    @Test
    fun bottomNavigationOpensHomeAndMoreAndReopensTheLastTab() {
        signIn()
        val main = main()
        assertTrue(fragmentOf(main) is ServiceFragment)
        main.findViewById<android.view.View>(R.id.nav_more).performClick()
        waitFor { fragmentOf(main) is MoreFragment && fragmentOf(main).view != null }
        assertEquals(main.getString(R.string.more), main.supportActionBar!!.title)
        // A second MainActivity reopens More, the tab picked above. fragmentState lives in
        // MainActivity's companion, so it outlives the instance.
        assertTrue(fragmentOf(main()) is MoreFragment)
    }

    @Test
    fun asksForTheCameraShowsARefusalAndStoresThePushToken() {
        signIn()
        val main = main()
        // MainActivity asks for CAMERA, and only CAMERA, as it starts. The test answers with a
        // refusal by calling onRequestPermissionsResult directly.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { message() != null }
        assertEquals(main.getString(R.string.permision_camera_deny), message())
        // Once MainActivity has started, a push device token is stored under "DeviceToken".
        assertTrue(AppPreferences.getValue("DeviceToken", String::class, "").isNotEmpty())
    }

    @Test
    fun moreShowsTheEmailAndLogoutForgetsTheSession() {
        signIn()
        // Setting the static fragmentState before launching opens straight on the More tab.
        MainActivity.fragmentState = MainActivity.FragmentState.MORE
        val main = main()
        // The More tab shows the signed-in account's email in tvName.
        assertEquals("kiemke@example.com", main.findViewById<TextView>(R.id.tvName).text)
        main.findViewById<android.view.View>(R.id.rlLogout).performClick()
        assertEquals(SignInActivity::class.java, follow(main).javaClass)
        assertNull(AppContext.loginResponse)
        // Re-running app.onCreate reloads state the way a new process would. Splash then routes to
        // SignInActivity, which shows that logout also cleared the stored session.
        app.onCreate()
        assertEquals(SignInActivity::class.java, follow(launch(SplashActivity::class.java)).javaClass)
    }
}
