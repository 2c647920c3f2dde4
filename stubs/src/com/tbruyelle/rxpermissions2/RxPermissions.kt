package com.tbruyelle.rxpermissions2

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Stand-in for the RxPermissions library (not served by the registry): it asks Android for a
 * permission through the activity's result API and emits whether it was granted. Create it before
 * the activity is started.
 */
class RxPermissions(activity: FragmentActivity) {
    private val results = PublishSubject.create<Boolean>()
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        results.onNext(it)
    }

    fun request(permission: String): Observable<Boolean> =
        results.take(1).doOnSubscribe { launcher.launch(permission) }
}
