/*
 * Presenter contract for the More screen, adding a logout action to the base fragment presenter.
 */
package com.dz.ui.fragment.tabMore.more

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IMorePresenter : IBaseFragmentMvpPresenter<IMoreView> {
    fun logout()
}
