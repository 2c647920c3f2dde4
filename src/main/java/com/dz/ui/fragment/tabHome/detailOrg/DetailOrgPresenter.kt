/*
 * Fetches organization details matching a search string and passes a non-null result to
 * getDetailSuccess; a null list is dropped. Progress is shown through the paging-list loading
 * indicator, not the general one, switched on in onStart and off in onFinish.
 */
package com.dz.ui.fragment.tabHome.detailOrg

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.models.responses.DetailOrganization
import com.dz.utilities.RxUtility

class DetailOrgPresenter (appComponent: AppComponent) :
    BaseFragmentMvpPresenter<IDetailOrgView>(appComponent),  IDetailOrgPresenter{
    /**
     * The fragment sends an empty search on first load and on refresh, and the trimmed text on a
     * keyboard search.
     */
    override fun getDetailOrg(search :String) {
        getView { view ->
            RxUtility.async(view, dataModule
                .apiService.getDetailOrganization(search),
                object : ApiCallback<ArrayList<DetailOrganization>>() {
                    override fun onSuccess(t: ArrayList<DetailOrganization>?) {
                        if (t != null) {
                            view.getDetailSuccess(t)
                        }
                    }

                    override fun onError(e: String?) {
                        view.showMessageError(e!!)
                    }

                    override fun onStart() {
                        view.showLoadingPagingView(true)
                    }

                    override fun onFinish() {
                        view.showLoadingPagingView(false)
                    }
                }
            )
        }
    }

}
