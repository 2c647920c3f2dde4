/*
 * Covers the path from splash to sign-in to main against the stub server. Splash compares the
 * server's build number and either asks for an update or routes on whether a session exists.
 * Google sign-in results are fed back through receiveResult. A granted email is kept across an app
 * restart; a refused one leaves nothing stored.
 */
package com.dz

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.dz.applications.AppContext
import com.dz.di.DataModule
import com.dz.libraries.preferences.AppPreferences
import com.dz.models.responses.ServiceResponse
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.ui.activities.signin.SignInActivity
import com.dz.ui.activities.splash.SplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTestSupport() {
    private fun splash() = launch(SplashActivity::class.java)

    @Test
    fun newerBuildOnTheServerAsksForAnUpdateThatOpensTheStore() {
        val data = File.createTempFile("data", ".json")
        // Copies the seed data with buildNumber raised from 43 to 44, so checkupdate reports a
        // newer build than the app's.
        data.writeText(File("stubs/src/stubserver/data.json").readText().replace("\"buildNumber\": 43", "\"buildNumber\": 44"))
        server.stop()
        server = StubServer(data).apply { start() }
        // A restarted StubServer with the default port 0 gets a new port, so the base URL must be
        // set again.
        System.setProperty("api.baseUrl", server.baseUrl)
        val splash = splash()
        waitFor { message() != null }
        assertEquals(splash.getString(R.string.update_app_hint), message())
        alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("market://details?id=com.dz.ui"), shadowOf(splash).nextStartedActivity.data)
    }

    @Test
    fun currentBuildGoesOnToSignInWhenLoggedOutAndToMainWhenLoggedIn() {
        assertEquals(SignInActivity::class.java, follow(splash()).javaClass)
        signIn()
        assertEquals(MainActivity::class.java, follow(splash()).javaClass)
    }

    @Test
    fun googleAccountSignsInKeepsTheSessionAndOpensMain() {
        val signIn = launch(SignInActivity::class.java)
        signIn.findViewById<android.view.View>(R.id.btnLogin).performClick()
        // The login button starts an activity for a result. The test replies to that intent with
        // googleResult.
        val google = shadowOf(signIn).nextStartedActivityForResult
        shadowOf(signIn).clearNextStartedActivities() // so that only what the answer starts is followed
        shadowOf(signIn).receiveResult(google.intent, Activity.RESULT_OK, googleResult("thukho@example.com"))
        assertEquals(MainActivity::class.java, follow(signIn).javaClass)
        assertEquals("thukho@example.com", AppContext.loginResponse!!.email)

        // Clearing the in-memory session and re-running onCreate shows that the login is restored
        // from storage.
        AppContext.loginResponse = null
        app.onCreate()
        assertEquals("thukho@example.com", AppContext.loginResponse!!.email)
        // The stub server filters organizations on the idDot and type headers. Type "KK" with
        // idDot "1" selects organizations 101 and 102 from the seed.
        AppContext.serviceResponse = ServiceResponse(type = "KK")
        AppContext.idDot = "1"
        val organizations = DataModule(app).apiService.getOrganization("").blockingFirst().data!!
        assertEquals(listOf("101", "102"), organizations.map { it.ounId })
    }

    @Test
    fun failedGoogleSignInAndRefusedEmailShowWhy() {
        val signIn = launch(SignInActivity::class.java)
        signIn.findViewById<android.view.View>(R.id.btnLogin).performClick()
        val google = shadowOf(signIn).nextStartedActivityForResult.intent
        // A cancelled sign-in shows the no_permision message.
        shadowOf(signIn).receiveResult(google, Activity.RESULT_CANCELED, null)
        assertEquals(signIn.getString(R.string.no_permision), message())
        alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The same intent is answered again with an email that no seeded user has. The server's
        // refusal text is shown as it comes, and no session is kept in memory or in preferences.
        shadowOf(signIn).receiveResult(google, Activity.RESULT_OK, googleResult("la@example.com"))
        waitFor { message() != null }
        assertEquals("Tài khoản la@example.com không có quyền truy cập", message())
        assertNull(AppContext.loginResponse)
        assertEquals("", AppPreferences.getValue("LoginResponse", String::class, ""))
    }
}
