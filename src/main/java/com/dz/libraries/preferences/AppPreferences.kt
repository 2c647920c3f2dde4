package com.dz.libraries.preferences

import android.content.Context
import com.dz.libraries.applications.ExtApplication
import kotlin.reflect.KClass

/**
 * Values kept in the application's default SharedPreferences file.
 */
object AppPreferences {
    private val preferences
        get() = ExtApplication.instance.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

    /**
     * Answers the default when the key is missing or holds a value of another type.
     */
    fun <T : Any> getValue(key: String, type: KClass<T>, default: T): T {
        val value = preferences.all[key]
        return if (type.javaObjectType.isInstance(value)) type.javaObjectType.cast(value) else default
    }

    fun setValue(key: String, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
