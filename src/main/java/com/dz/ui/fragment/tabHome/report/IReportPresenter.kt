/*
 * Declares the presenter contract for the barcode scanning report screen.
 */
package com.dz.ui.fragment.tabHome.report

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IReportPresenter: IBaseFragmentMvpPresenter<IReportView>
