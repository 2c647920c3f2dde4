/*
 * Declares the view contract for the manual code entry dialog.
 */
package com.dz.ui.fragment.tabHome.listproduct.dialog

import com.dz.commons.views.IBaseFragmentMvpView

interface IManualInputView: IBaseFragmentMvpView
