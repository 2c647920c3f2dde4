/*
 * Splash view contract: the presenter returns the server's update-check response through
 * checkUpdateSuccess.
 */
package com.dz.ui.activities.splash

import com.dz.commons.views.IBaseActivityMvpView
import com.dz.models.responses.CheckUpdateResponse

interface ISplashActivityView : IBaseActivityMvpView {
    fun checkUpdateSuccess(checkUpdateResponse: CheckUpdateResponse)
}
