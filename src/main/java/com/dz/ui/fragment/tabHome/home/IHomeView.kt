/*
 * View contract that receives the organization list after a successful fetch.
 */
package com.dz.ui.fragment.tabHome.home

import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.models.responses.Organization

interface IHomeView: IBaseFragmentMvpView {
    fun getOrganizationSuccess(t: ArrayList<Organization>)

}
