/*
 * Contract that the create-product view uses to request category levels N1 to N3 and to submit a
 * new product.
 */
package com.dz.ui.fragment.tabHome.createproduct

import com.dz.commons.presenters.IBaseFragmentMvpPresenter
import java.util.HashMap

interface ICreateProductPresenter : IBaseFragmentMvpPresenter<ICreateProductView> {

    fun getCategory(type: String)

    fun getCategoryN2(cateId: Int)

    fun getCategoryN3(cateId: Int,maN2: String)

     fun createProduct(maps: HashMap<String, String>)
}
