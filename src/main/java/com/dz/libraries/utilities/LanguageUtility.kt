package com.dz.libraries.utilities

import android.content.Context
import java.util.Locale

class LanguageUtility {
    companion object {
        /**
         * Applies the language to the context's and the application's resources; screens created
         * afterwards show their texts in it.
         */
        @Suppress("DEPRECATION")
        fun configLanguage(context: Context, language: String) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            for (resources in setOf(context.resources, context.applicationContext.resources)) {
                val configuration = resources.configuration
                configuration.setLocale(locale)
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
    }
}
