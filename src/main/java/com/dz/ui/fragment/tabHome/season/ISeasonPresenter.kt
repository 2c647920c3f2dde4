/*
 * Declares the presenter contract for loading the season list.
 */
package com.dz.ui.fragment.tabHome.season

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface ISeasonPresenter: IBaseFragmentMvpPresenter<ISeasonView>{
    fun getSeason()
}
