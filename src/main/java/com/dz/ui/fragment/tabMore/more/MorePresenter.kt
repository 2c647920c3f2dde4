/*
 * Runs the logout API call for the More screen and reports loading, errors and success back to the
 * view through the ApiCallback hooks.
 */
package com.dz.ui.fragment.tabMore.more

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.utilities.RxUtility

class MorePresenter(appComponent: AppComponent) : BaseFragmentMvpPresenter<IMoreView>(appComponent), IMorePresenter {
    override fun logout() {
        getView { view ->
            RxUtility.async(view, dataModule.getApiService().logout(), object : ApiCallback<Any>(){
                override fun onSuccess(data: Any?) {
                    // A null response body does not count as success, so logoutSuccess is not
                    // called for it.
                    data?.let {
                        view.logoutSuccess()
                    }
                }

                override fun onError(messageError: String?) {
                    view.showMessageError(messageError!!)
                }

                override fun onFinish() {
                    view.showLoading(false)
                }

                // onStart and onFinish bracket the request by showing and then hiding the loading
                // indicator.
                override fun onStart() {
                    view.showLoading(true)
                }

            })
        }
    }
}
