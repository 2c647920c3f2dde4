/*
 * Declares the presenter's replies to the product list screen: the loaded list, a possibly null
 * error, or the products found for a code with its action.
 */
package com.dz.ui.fragment.tabHome.listproduct

import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.models.responses.ProductResponse

import java.util.ArrayList

interface IListProductView : IBaseFragmentMvpView {
    fun getListSuccess(t: ArrayList<ProductResponse>)
    fun checkProductResponseError(error: String?)
    fun checkProductResponseSuccess(t: ArrayList<ProductResponse>, action: String)
}
