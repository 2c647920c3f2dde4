/*
 * Declares the view contract for the barcode scanning report screen.
 */
package com.dz.ui.fragment.tabHome.report

import com.dz.commons.views.IBaseFragmentMvpView

interface IReportView: IBaseFragmentMvpView
