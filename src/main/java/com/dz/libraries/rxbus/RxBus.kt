package com.dz.libraries.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Delivers each sent event at once, on the sender's thread, to the listeners of its type.
 */
class RxBus<T : Any> {
    private val subject = PublishSubject.create<T>()

    fun send(event: T) {
        subject.onNext(event)
    }

    fun <E : T> register(eventClass: Class<E>): Observable<E> = subject.ofType(eventClass)
}
