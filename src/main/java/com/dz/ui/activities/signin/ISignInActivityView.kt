/*
 * Sign-in view contract: the presenter hands a successful login response back here.
 */
package com.dz.ui.activities.signin

import com.dz.commons.views.IBaseActivityMvpView
import com.dz.models.responses.LoginResponse

interface ISignInActivityView : IBaseActivityMvpView {
    fun loginSuccess(loginResponse: LoginResponse)
}
