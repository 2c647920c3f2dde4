/*
 * Presenter contract for the services screen, with one load request.
 */
package com.dz.ui.fragment.tabHome.service

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IServicePresenter : IBaseFragmentMvpPresenter<IServiceView> {

    fun getServices()

}
