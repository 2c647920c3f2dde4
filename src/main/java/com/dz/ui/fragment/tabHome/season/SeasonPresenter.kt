/*
 * Fetches the season list asynchronously through RxUtility and the API service, showing the view's
 * paging loader while the request runs and passing the results or an error message back to the
 * view.
 */
package com.dz.ui.fragment.tabHome.season

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.models.responses.SeasonResponse
import com.dz.utilities.RxUtility

class SeasonPresenter(appComponent: AppComponent) :BaseFragmentMvpPresenter<ISeasonView>(appComponent),
    ISeasonPresenter{
    override fun getSeason() {
        getView {view->
            RxUtility.async(view,dataModule.apiService.getSeason(),object : ApiCallback<ArrayList<SeasonResponse>>(){
                override fun onSuccess(t: ArrayList<SeasonResponse>?) {
                    // A null body leaves the list as it was: no items are added and no error is
                    // shown.
                    t?.let {
                        view.getSeasonSuccess(it)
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
