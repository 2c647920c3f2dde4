/*
 * Builds the report screen's presenter from the AppComponent; it adds nothing to the base.
 */
package com.dz.ui.fragment.tabHome.report

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent

class ReportPresenter(appComponent: AppComponent) :BaseFragmentMvpPresenter<IReportView>(appComponent),
    IReportPresenter
