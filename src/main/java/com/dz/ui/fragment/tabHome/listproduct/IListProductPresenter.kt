/*
 * Declares what the product list screen asks of its presenter: load the list, and check one
 * product code tagged with an action string.
 */
package com.dz.ui.fragment.tabHome.listproduct

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IListProductPresenter : IBaseFragmentMvpPresenter<IListProductView> {
    fun getListProduct()
    fun checkProduct(code: String, action: String)
}
