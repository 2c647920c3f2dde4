/*
 * Calls the app's ApiService, built by DataModule, against the stub server. Login returns the
 * seeded user. With that login set in AppContext, getServices succeeds; with no login set, it
 * fails with 401.
 */
package com.dz

import com.dz.applications.AppContext
import com.dz.di.DataModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class StubServerTest : AppTestSupport() {
    @Test
    fun answersTheAppsApiServiceWithTheTokenOfALogin() {
        val api = DataModule(app).apiService
        val login = api.login("kiemke@example.com").blockingFirst().data!!
        assertEquals("Nguyễn Văn An", login.fullName)
        AppContext.loginResponse = login
        assertEquals(listOf("KK", "TD"), api.getServices().blockingFirst().data!!.map { it.type })
        AppContext.loginResponse = null
        // The HttpException carries the status the server sets for a protected route called
        // without a known token.
        assertEquals(401, assertThrows(HttpException::class.java) { api.getServices().blockingFirst() }.code())
    }
}
