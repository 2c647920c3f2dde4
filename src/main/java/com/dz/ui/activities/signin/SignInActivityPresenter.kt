/*
 * Presenter that sends the signed-in email to the login API and relays the outcome to the sign-in
 * view. The request runs through RxUtility.async with a callback that turns the loading indicator
 * on at start and off at finish. A non-null response goes to loginSuccess, and failures show their
 * error text.
 */
package com.dz.ui.activities.signin

import com.dz.commons.presenters.BaseActivityMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.models.responses.LoginResponse
import com.dz.utilities.RxUtility

class SignInActivityPresenter(appComponent: AppComponent) :
    BaseActivityMvpPresenter<ISignInActivityView>(appComponent),
    ISignInActivityPresenter {
    override fun login(email: String?) {
        getView { v ->
            RxUtility.async(v,
                dataModule.apiService.login(email ?: ""),
                object : ApiCallback<LoginResponse>() {
                    override fun onSuccess(t: LoginResponse?) {
                        // A null body triggers neither navigation nor a message; only the loading
                        // toggles run.
                        if (t != null) {
                            v.loginSuccess(t)
                        }
                    }

                    override fun onError(error: String?) {
                        v.showMessageError(error!!)
                    }

                    override fun onFinish() {
                        v.showLoading(false)
                    }

                    override fun onStart() {
                        v.showLoading(true)
                    }
                })
        }
    }
}
