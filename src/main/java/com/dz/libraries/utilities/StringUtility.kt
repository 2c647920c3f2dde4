package com.dz.libraries.utilities

/**
 * A null or empty string counts as absent.
 */
class StringUtility(value: String?) : OptionalUtility<String>(value, !value.isNullOrEmpty()) {
    companion object {
        fun with(value: String?) = StringUtility(value)
    }
}
