/*
 * Shares one Gson instance, built once with default GsonBuilder settings, among all callers.
 */
package com.dz.libraries.utilities

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonUtility {
    companion object {
        private val gson: Gson = GsonBuilder().create()

        fun getGsonBuilder(): Gson = gson
    }
}
