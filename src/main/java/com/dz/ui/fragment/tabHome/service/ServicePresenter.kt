/*
 * Fetches the service list through RxUtility.async and routes its callbacks to the view. The
 * onStart and onFinish callbacks switch the paging loader on and off. A non-null result goes to
 * getServicesSuccess, and an error goes to showMessageError.
 */
package com.dz.ui.fragment.tabHome.service

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.models.responses.ServiceResponse
import com.dz.utilities.RxUtility

import java.util.ArrayList

class ServicePresenter (appComponent: AppComponent) : BaseFragmentMvpPresenter<IServiceView>(appComponent), IServicePresenter {

    override fun getServices() {
        // Work runs inside getView, whose lambda receives the view that every callback below uses.
        getView { view ->
            RxUtility.async(view, dataModule.apiService.getServices(), object : ApiCallback<ArrayList<ServiceResponse>> () {

                override fun onSuccess(t: ArrayList<ServiceResponse>?) {
                    // A null result is dropped without telling the view.
                    t?.let {
                        view.getServicesSuccess(it)
                    }
                }

                override fun onError(error: String?) {
                    view.showMessageError(error!!)
                }

                override fun onFinish() {
                    view.showLoadingPagingView(false)
                }

                override fun onStart() {
                    view.showLoadingPagingView(true)
                }

            })
        }
    }
}
