/*
 * Presenter that fetches update information from the API for the splash screen and hands a
 * non-null response to the view's checkUpdateSuccess. Errors are shown as a message. Start and
 * finish are no-ops, so no loading indicator appears over the splash while the request runs.
 */
package com.dz.ui.activities.splash

import com.dz.commons.presenters.BaseActivityMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.models.responses.CheckUpdateResponse
import com.dz.utilities.RxUtility

class SplashActivityPresenter(appComponent: AppComponent) :
    BaseActivityMvpPresenter<ISplashActivityView>(appComponent),
    ISplashActivityPresenter {

    override fun checkUpdate() {
        getView { v ->
            RxUtility.async(v,
                dataModule.apiService.checkUpdate(),
                object : ApiCallback<CheckUpdateResponse>() {
                    override fun onSuccess(t: CheckUpdateResponse?) {
                        // A null response is dropped, so in that case the splash neither navigates
                        // nor shows a message.
                        if (t != null) {
                            v.checkUpdateSuccess(t)
                        }
                    }

                    override fun onError(error: String?) {
                        v.showMessageError(error!!)
                    }

                    // Empty on purpose here, unlike the sign-in presenter, which toggles loading
                    // in these hooks.
                    override fun onStart() {}
                    override fun onFinish() {}
                })
        }
    }
}
