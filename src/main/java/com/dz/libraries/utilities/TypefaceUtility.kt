package com.dz.libraries.utilities

import android.content.Context
import android.graphics.Typeface

/**
 * Loads each font asset once and keeps it for the app's life.
 */
class TypefaceUtility(private val context: Context) {

    fun get(assetPath: String): Typeface =
        cache.getOrPut(assetPath) { Typeface.createFromAsset(context.assets, assetPath) }

    companion object {
        private val cache = HashMap<String, Typeface>()

        fun with(context: Context) = TypefaceUtility(context)
    }
}
