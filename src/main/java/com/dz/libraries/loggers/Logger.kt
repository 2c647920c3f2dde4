/*
 * Writes error logs to Android's Log only while enabled. Logging starts off until
 * setEnableLog(true), and a null message is logged as an empty string.
 */
package com.dz.libraries.loggers

import android.util.Log

object Logger {
    private var enableLog = false

    fun setEnableLog(enable: Boolean) {
        enableLog = enable
    }

    fun e(tag: String, message: String?) {
        if (enableLog) Log.e(tag, message ?: "")
    }
}
