/*
 * Turns failures into ErrorBody status codes and those codes into user-facing text.
 * createErrorBody maps a Throwable to a status (the HTTP code, 1 for unknown host, 2 for other
 * I/O, 0 for anything else), and getErrorBodyApp builds status 4 for app messages.
 * getBaseErrorText then posts a NetworkEvent on the bus and returns the matching string resource.
 */
package com.dz.utilities

import android.content.Context
import com.dz.libraries.rxbus.IEvent
import com.dz.libraries.rxbus.RxBus
import com.dz.libraries.utilities.StringUtility
import com.dz.models.ErrorBody
import com.dz.models.events.NetworkEvent
import com.dz.ui.R
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

class ErrorUtility {
    companion object {
        /**
         * Every path sends exactly one NetworkEvent before returning; e.g. status 503 sends
         * NetworkEvent(500) and some_thing_wrong, while 404 sends NetworkEvent(404) and
         * server_not_found.
         */
        fun getBaseErrorText(context: Context, bus: RxBus<IEvent>, errorBody: ErrorBody): String? {
            val status = errorBody.status
            // Server-side errors are checked first, so 502 is reported as a server error
            if (status in 500..600) {
                bus.send(NetworkEvent(500))
                return context.getString(R.string.some_thing_wrong)
            }
            return when (status) {
                1, 502 -> {
                    bus.send(NetworkEvent(1))
                    context.getString(R.string.no_internet)
                }
                2 -> {
                    bus.send(NetworkEvent(2))
                    context.getString(R.string.server_not_responding)
                }
                401 -> {
                    bus.send(NetworkEvent(401))
                    context.getString(R.string.unauthorized)
                }
                403 -> {
                    bus.send(NetworkEvent(403))
                    context.getString(R.string.forbidden)
                }
                404 -> {
                    bus.send(NetworkEvent(404))
                    context.getString(R.string.server_not_found)
                }
                4 -> {
                    bus.send(NetworkEvent(4))
                    // Only status 4 passes the body's own message through, and that message may be
                    // null.
                    errorBody.message
                }
                else -> {
                    bus.send(NetworkEvent(0))
                    context.getString(R.string.unknown_error)
                }
            }

        }

        fun createErrorBody(e: Throwable): ErrorBody {
            val errorBody = ErrorBody()
            when (e) {
                is HttpException -> {
                    errorBody.status = e.code()
                    errorBody.message = e.message()
                    // Replaces the HTTP reason with the raw error-body text when present; that
                    // body stream can be read only once, so a second call on the same exception
                    // won't see it.
                    StringUtility.with(e.response()?.errorBody()?.string()).doIfPresent { errorBody.message = it }
                }
                is IOException -> {
                    errorBody.status = if (e is UnknownHostException) 1 else 2
                    errorBody.message = e.message
                }
                else -> errorBody.status = 0
            }
            return errorBody
        }

        fun getErrorBodyApp(messageCode: String?): ErrorBody {
            return ErrorBody(4, messageCode)
        }
    }
}
