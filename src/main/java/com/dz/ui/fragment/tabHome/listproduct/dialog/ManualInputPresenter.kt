/*
 * Builds the manual input dialog's presenter from the AppComponent; it adds nothing to the base.
 */
package com.dz.ui.fragment.tabHome.listproduct.dialog

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent

class ManualInputPresenter(appComponent: AppComponent) :BaseFragmentMvpPresenter<IManualInputView>(appComponent),
    IManualInputPresenter
