/*
 * Checks under Robolectric that the application named in the manifest starts with its Dagger
 * component and event bus, and that the splash screen's first layout child shows the app name. It
 * also checks that the application's onCreate still passes uncaught exceptions on to the handler
 * that was installed before it.
 */
package com.dz

import android.view.ViewGroup
import android.widget.TextView
import com.dz.applications.AppContext
import com.dz.di.DaggerAppComponent
import com.dz.ui.R
import com.dz.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTestSupport() {
    @Test
    fun startsTheManifestsApplicationAndTheLauncherWithItsLayout() {
        val application = RuntimeEnvironment.getApplication() as AppContext
        assertTrue(application.appComponent is DaggerAppComponent)
        assertNotNull(application.rxBus)
        val splash = launch(SplashActivity::class.java)
        val layout = splash.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        assertEquals(splash.getString(R.string.app_name), (layout.getChildAt(0) as TextView).text)
    }

    @Test
    fun anUncaughtExceptionGoesOnToTheHandlerThatWasThereBefore() {
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val seen = ArrayList<Throwable>()
        // The recorder is installed before onCreate runs, so the app's own handler finds it as the
        // earlier handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen.add(e) }
        try {
            app.onCreate()
            val failure = IllegalStateException("broken")
            // join makes the thread's throw and the handler's call finish before the assertion
            // reads seen.
            Thread { throw failure }.apply { start(); join() }
            assertEquals(listOf(failure), seen)
        } finally {
            // Restores the JVM-wide handler so that later tests do not report into this list.
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }
}
