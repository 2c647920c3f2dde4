/*
 * Presenter contract for the home screen's organization search.
 */
package com.dz.ui.fragment.tabHome.home

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IHomePresenter : IBaseFragmentMvpPresenter<IHomeView> {
    fun getOrganization(search: String)
}
