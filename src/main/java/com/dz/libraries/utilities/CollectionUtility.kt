package com.dz.libraries.utilities

/**
 * A null or empty collection counts as absent.
 */
class CollectionUtility<T : Collection<*>>(value: T?) : OptionalUtility<T>(value, !value.isNullOrEmpty()) {

    fun size(): Int = value?.size ?: 0

    companion object {
        fun <T : Collection<*>> with(value: T?) = CollectionUtility(value)

        fun isNullOrEmpty(value: Collection<*>?) = value.isNullOrEmpty()
    }
}
