/*
 * Maps a numeric error code to its name. Any code outside the seven listed, such as 400 or 0,
 * gives UNKNOWN.
 */
package com.dz.utilities

class ErrorCodes {
    companion object {
        /**
         * Names the codes that ErrorUtility posts in a NetworkEvent.
         */
        fun getErrorCode(code: Int): String = when (code) {
            1 -> "NO_INTERNET"
            2 -> "SERVER_NOT_RESPONDING"
            4 -> "SERVER_MESSAGE"
            401 -> "UNAUTHORIZED"
            403 -> "FORBIDDEN"
            404 -> "NOT_FOUND"
            500 -> "SERVER_ERROR"
            else -> "UNKNOWN"
        }
    }
}
