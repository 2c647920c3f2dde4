/*
 * Declares the view contract that receives the loaded season list.
 */
package com.dz.ui.fragment.tabHome.season

import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.models.responses.SeasonResponse

interface ISeasonView: IBaseFragmentMvpView{
    fun getSeasonSuccess(data: ArrayList<SeasonResponse>)
}
