package com.dz

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.ui.activities.signin.SignInActivity
import com.dz.ui.activities.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stub server and the app from its launcher under Robolectric, and prints each screen
 * that the app shows, with its title, list rows and messages, as a user walks from sign-in to the
 * first location's assets. Not one of the tests: run it with
 * `mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false`
 * (add `-Demail=thukho@example.com` to sign in as another user of the stub server's data).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher : AppTestSupport() {
    @Test
    fun run() {
        var screen: AppCompatActivity = launch(SplashActivity::class.java)
        show(screen)
        if (!moved(screen)) return
        screen = follow(screen)
        if (screen is SignInActivity) {
            show(screen)
            val email = System.getProperty("email", "kiemke@example.com")
            screen.findViewById<android.view.View>(R.id.btnLogin).performClick()
            println("  Google sign-in as $email")
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, googleResult(email))
            if (!moved(screen)) return
            screen = follow(screen)
        }
        while (true) {
            waitFor { screen.supportFragmentManager.findFragmentById(R.id.flContent)?.view != null }
            show(screen)
            val list = listOf(R.id.rvServices, R.id.rvSeason, R.id.rvOrganization, R.id.rvDetailOrg, R.id.rvProduct)
                .firstNotNullOf { screen.findViewById<android.view.View>(it) }
            waitFor { rows(list).none { it.isEmpty() } }
            rows(list).forEach { println("  row: $it") }
            if (rows(list).isEmpty() || list.id == R.id.rvProduct) return
            row(list, 0).performClick()
            screen = follow(screen)
        }
    }

    /** Waits for the screen to open another or show a message, and prints the message. */
    private fun moved(screen: AppCompatActivity): Boolean {
        waitFor { shadowOf(screen).peekNextStartedActivity() != null || message() != null }
        message()?.let { println("  dialog: $it") }
        return message() == null
    }

    private fun show(screen: AppCompatActivity) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = if (screen is AloneFragmentActivity || screen is MainActivity) {
            screen.supportFragmentManager.findFragmentById(R.id.flContent)?.javaClass?.simpleName
        } else null
        println("${screen.javaClass.simpleName}${fragment?.let { " / $it" } ?: ""}: ${screen.supportActionBar?.title ?: screen.title}")
    }
}
