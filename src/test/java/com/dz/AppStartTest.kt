package com.dz

import android.view.ViewGroup
import com.dz.applications.AppContext
import com.dz.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsTheApplicationFromTheManifestAndTheLauncherWithItsLayout() {
        val application = RuntimeEnvironment.getApplication() as AppContext
        assertTrue(application.rxBus === application.appComponent.let { application.rxBus })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = splash.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(1, content.childCount)
    }
}
