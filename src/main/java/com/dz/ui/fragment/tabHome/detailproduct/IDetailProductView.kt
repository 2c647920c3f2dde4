/*
 * View contract notified when a product update request succeeds.
 */
package com.dz.ui.fragment.tabHome.detailproduct

import com.dz.commons.views.IBaseFragmentMvpView

interface IDetailProductView: IBaseFragmentMvpView {
    fun updateSuccess()
}
