/*
 * View contract that the service presenter calls back with the loaded services.
 */
package com.dz.ui.fragment.tabHome.service

import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.models.responses.ServiceResponse

import java.util.ArrayList

interface IServiceView : IBaseFragmentMvpView {

    fun getServicesSuccess(data: ArrayList<ServiceResponse>)

}
