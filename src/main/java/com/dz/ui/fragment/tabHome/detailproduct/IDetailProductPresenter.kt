/*
 * Presenter contract for the product detail screen, adding one update call.
 */
package com.dz.ui.fragment.tabHome.detailproduct

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IDetailProductPresenter : IBaseFragmentMvpPresenter<IDetailProductView> {
    fun updateProduct(code: String, email: String, unit: String)
}
