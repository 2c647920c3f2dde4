package com.dz.listeners

/**
 * The stages of one request, called on the main thread: onStart, then onSuccess or onError, then
 * onFinish.
 */
abstract class ApiCallback<T> {
    abstract fun onStart()

    abstract fun onSuccess(t: T?)

    abstract fun onError(error: String?)

    abstract fun onFinish()
}
