package com.dz.libraries.utilities

/**
 * Runs one of two blocks depending on whether a value is present; the checks chain.
 */
open class OptionalUtility<T>(protected val value: T?, private val present: Boolean = value != null) {

    fun doIfPresent(consumer: (T) -> Unit): OptionalUtility<T> {
        if (present) consumer(value!!)
        return this
    }

    fun doIfEmpty(action: () -> Unit): OptionalUtility<T> {
        if (!present) action()
        return this
    }

    companion object {
        fun <T> with(value: T?) = OptionalUtility(value)
    }
}
