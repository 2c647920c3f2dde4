/*
 * Presenter for the main screen; it adds nothing to the base presenter, which receives the app
 * component.
 */
package com.dz.ui.activities.main

import com.dz.commons.presenters.BaseActivityMvpPresenter
import com.dz.di.AppComponent

class MainActivityPresenter(appComponent: AppComponent) :
        BaseActivityMvpPresenter<IMainActivityView>(appComponent), IMainActivityPresenter {
}
