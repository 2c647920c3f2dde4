/*
 * Receives the non-null organization list that the presenter loaded for display.
 */
package com.dz.ui.fragment.tabHome.detailOrg

import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.models.responses.DetailOrganization

interface IDetailOrgView : IBaseFragmentMvpView {
    fun getDetailSuccess(t: ArrayList<DetailOrganization>)
}
