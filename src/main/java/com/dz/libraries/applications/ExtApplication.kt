package com.dz.libraries.applications

import android.app.Application

/**
 * Keeps the running application, so the library's utilities can reach a context.
 */
open class ExtApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: ExtApplication
    }
}
