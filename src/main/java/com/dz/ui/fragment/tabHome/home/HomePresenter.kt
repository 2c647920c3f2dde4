/*
 * Fetches organizations matching a search string and feeds them to the home view. It toggles the
 * list's paging loader around the request and routes errors to the view's message display.
 */
package com.dz.ui.fragment.tabHome.home

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.models.responses.Organization
import com.dz.utilities.RxUtility

class HomePresenter(appComponent: AppComponent)
    : BaseFragmentMvpPresenter<IHomeView>(appComponent), IHomePresenter {

    override fun getOrganization(search: String) {
        getView { view ->
            RxUtility.async(view, dataModule.getApiService().getOrganization(search), object : ApiCallback<ArrayList<Organization>>() {
                override fun onSuccess(t: ArrayList<Organization>?) {
                    // A null result is dropped, leaving the current list as it was.
                    t?.let { view.getOrganizationSuccess(it) }
                }

                override fun onError(error: String?) {
                    view.showMessageError(error!!)
                }

                override fun onFinish() {
                    view.showLoadingPagingView(false)
                }

                override fun onStart() {
                    // Uses the paging view's loader instead of showLoading, which the detail
                    // presenter uses.
                    view.showLoadingPagingView(true)
                }
            })
        }
    }

}
