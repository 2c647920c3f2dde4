/*
 * Declares the presenter contract for the manual code entry dialog.
 */
package com.dz.ui.fragment.tabHome.listproduct.dialog

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IManualInputPresenter: IBaseFragmentMvpPresenter<IManualInputView>
