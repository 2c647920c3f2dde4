/*
 * Points the app at a local server that answers every request with a chosen HTTP status. For each
 * case, it checks that SplashActivity shows the message mapped to that failure and posts a
 * NetworkEvent carrying the case's code. The case keyed 2 stops the server instead, so the request
 * gets no answer at all.
 */
package com.dz

import com.dz.models.events.NetworkEvent
import com.dz.ui.R
import com.dz.ui.activities.splash.SplashActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkErrorTest : AppTestSupport() {
    @Test
    fun failedRequestsShowTheMappedMessageAndPostTheirEvent() {
        var status = 401
        // Port 0 lets the system pick a free port, which is then read back for the base URL.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The length -1 sends headers only, with no body.
            createContext("/") { it.sendResponseHeaders(status, -1); it.close() }
            start()
        }
        System.setProperty("api.baseUrl", "http://127.0.0.1:${failing.address.port}/")
        val events = events()
        for ((code, text) in listOf(401 to R.string.unauthorized, 500 to R.string.some_thing_wrong, 2 to R.string.server_not_responding)) {
            if (code == 2) failing.stop(0) else status = code
            val splash = launch(SplashActivity::class.java)
            waitFor { message() != null }
            assertEquals(splash.getString(text), message())
            assertEquals(NetworkEvent(code), events.last())
            // The dialog is dismissed so the next round starts with none open.
            alert()!!.dismiss()
        }
    }
}
