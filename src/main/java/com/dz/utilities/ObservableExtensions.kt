package com.dz.utilities

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Delays each item by the given time after the one before it.
 */
fun <T> Observable<T>.delayEach(interval: Long, timeUnit: TimeUnit): Observable<T> =
    concatMap { Observable.just(it).delay(interval, timeUnit) }
