/*
 * Throwable carrying an integer status, with message overriding Throwable's own message.
 */
package com.dz.models

data class ErrorBody(var status: Int = 0, override var message: String? = null) : Throwable()
