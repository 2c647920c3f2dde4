package com.dz

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.ui.activities.signin.SignInActivity
import com.dz.ui.activities.splash.SplashActivity
import com.dz.utilities.google.GoogleHelper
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
        waitFor { shadowOf(screen).peekNextStartedActivity() != null || message() != null }
        message()?.let { println("  dialog: $it"); return }
        screen = follow(screen)
        show(screen)
        if (screen is SignInActivity) {
            screen.findViewById<android.view.View>(R.id.btnLogin).performClick()
            println("  Google sign-in as ${System.getProperty("email", "kiemke@example.com")}")
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                googleResult(System.getProperty("email", "kiemke@example.com")))
            waitFor { shadowOf(screen).peekNextStartedActivity() != null || message() != null }
            message()?.let { println("  dialog: $it"); return }
            screen = follow(screen)
            show(screen)
        }
        repeat(5) {
            waitFor { screen.supportFragmentManager.findFragmentById(R.id.flContent)?.view != null }
            if (it == 0) show(screen)
            val rows = listOf(R.id.rvServices, R.id.rvSeason, R.id.rvOrganization, R.id.rvDetailOrg, R.id.rvProduct)
                .mapNotNull { screen.findViewById(it) }.first()
            waitFor { rows(rows).none { it.isEmpty() } }
            rows(rows).forEach { println("  row: $it") }
            if (rows(rows).isEmpty() || screen.findViewById<android.view.View>(R.id.rvProduct) != null) return
            row(rows, 0).performClick()
            screen = follow(screen)
            show(screen)
        }
    }

    private fun show(screen: AppCompatActivity) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = if (screen is AloneFragmentActivity || screen is MainActivity) {
            screen.supportFragmentManager.findFragmentById(R.id.flContent)?.javaClass?.simpleName
        } else null
        println("${screen.javaClass.simpleName}${fragment?.let { " / $it" } ?: ""}: ${screen.supportActionBar?.title ?: screen.title}")
    }
}
