package com.dz.utilities

import android.content.Context
import androidx.fragment.app.Fragment
import com.dz.applications.AppContext
import com.dz.commons.views.IBaseMvpView
import com.dz.listeners.ApiCallback
import com.dz.models.BaseResponse
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxUtility {
    companion object {
        /**
         * Sends the request off the main thread and answers on it, until the screen's life ends. A
         * reply whose success is false, and a failed request, reach onError with the text that
         * ErrorUtility gives them.
         */
        fun <T> async(view: IBaseMvpView, observable: Observable<BaseResponse<T>>, callback: ApiCallback<T & Any>) {
            val context = if (view is Fragment) view.requireContext() else view as Context
            val bus = (context.applicationContext as AppContext).rxBus
            var request = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            if (view is LifecycleProvider<*>) request = request.compose(view.bindToLifecycle())
            callback.onStart()
            request.subscribe({
                if (it.success) {
                    callback.onSuccess(it.data)
                } else {
                    callback.onError(ErrorUtility.getBaseErrorText(context, bus, ErrorUtility.getErrorBodyApp(it.message)))
                }
            }, {
                callback.onError(ErrorUtility.getBaseErrorText(context, bus, ErrorUtility.createErrorBody(it)))
                callback.onFinish()
            }, {
                callback.onFinish()
            })
        }
    }
}
