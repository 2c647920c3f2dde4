/*
 * Single request the organization detail screen makes, filtered by search text.
 */
package com.dz.ui.fragment.tabHome.detailOrg

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IDetailOrgPresenter : IBaseFragmentMvpPresenter<IDetailOrgView> {
    fun getDetailOrg(search: String)
}
