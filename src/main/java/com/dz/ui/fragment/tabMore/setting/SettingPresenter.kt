/*
 * Presenter for the settings screen, built from the app component, with no behaviour beyond the
 * base presenter.
 */
package com.dz.ui.fragment.tabMore.setting

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent

class SettingPresenter(appComponent: AppComponent) : BaseFragmentMvpPresenter<ISettingView>(appComponent), ISettingPresenter
