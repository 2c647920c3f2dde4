/*
 * View contract for the settings screen, adding nothing to the base view.
 */
package com.dz.ui.fragment.tabMore.setting

import com.dz.commons.views.IBaseFragmentMvpView

interface ISettingView : IBaseFragmentMvpView {
}
