/*
 * Callbacks the create-product presenter invokes: one per category level carrying its non-null
 * list, plus separate success and failure signals for product creation, the failure carrying no
 * message.
 */
package com.dz.ui.fragment.tabHome.createproduct

import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.models.responses.CategoryN1Response
import com.dz.models.responses.CategoryN2Response
import com.dz.models.responses.CategoryN3Response

interface ICreateProductView :  IBaseFragmentMvpView {
    fun getCategorySuccess(t: ArrayList<CategoryN1Response>)
    fun getCategoryN2Success(t: ArrayList<CategoryN2Response>)
    fun getCategoryN3Success(t: ArrayList<CategoryN3Response>)
    fun createSuccess()
    fun createError()
}
