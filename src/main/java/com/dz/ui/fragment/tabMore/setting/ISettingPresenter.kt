/*
 * Presenter contract for the settings screen, adding nothing to the base presenter.
 */
package com.dz.ui.fragment.tabMore.setting

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface ISettingPresenter : IBaseFragmentMvpPresenter<ISettingView> {
}
