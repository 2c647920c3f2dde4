/*
 * Sign-in presenter contract: one login call that takes a nullable account email.
 */
package com.dz.ui.activities.signin

import com.dz.commons.presenters.IBaseActivityMvpPresenter

interface ISignInActivityPresenter : IBaseActivityMvpPresenter<ISignInActivityView> {
    fun login(email: String?)
}
