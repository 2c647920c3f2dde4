/*
 * Splash presenter contract: a single call that asks the server for update information.
 */
package com.dz.ui.activities.splash

import com.dz.commons.presenters.IBaseActivityMvpPresenter

interface ISplashActivityPresenter : IBaseActivityMvpPresenter<ISplashActivityView> {
    fun checkUpdate()
}
