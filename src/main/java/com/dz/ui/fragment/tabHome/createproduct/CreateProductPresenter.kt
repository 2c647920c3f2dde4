/*
 * Presenter for the create-product screen: it loads three levels of product categories and submits
 * a new product through dataModule.apiService, reporting each result back to ICreateProductView.
 * Every request has the same shape. Inside getView, it hands the view, the API call and an
 * ApiCallback to RxUtility.async. The callback shows the loading indicator in onStart and hides it
 * in onFinish. getCategoryN3 takes the maN2 code of a second-level entry, so it comes after
 * getCategoryN2 has delivered that level.
 */
package com.dz.ui.fragment.tabHome.createproduct

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.models.responses.CategoryN1Response
import com.dz.models.responses.CategoryN2Response
import com.dz.models.responses.CategoryN3Response
import com.dz.utilities.RxUtility
import java.util.HashMap

class CreateProductPresenter(appComponent: AppComponent) :
    BaseFragmentMvpPresenter<ICreateProductView>(appComponent), ICreateProductPresenter {

    /**
     * Loads first-level categories for the given type. A null list is dropped silently, so the
     * view then gets neither a success call nor an error.
     */
    override fun getCategory(type: String) {
        getView { view ->
            RxUtility.async(
                view, dataModule.apiService.getCategory(type),
                object : ApiCallback<ArrayList<CategoryN1Response>>() {
                    override fun onSuccess(t: ArrayList<CategoryN1Response>?) {
                        if (t != null) {
                            view.getCategorySuccess(t)
                        }
                    }

                    // A null message becomes an empty string, so showMessageError is never handed
                    // null here.
                    override fun onError(e: String?) {
                        view.showMessageError(e ?: "")
                    }

                    override fun onStart() {
                        view.showLoading(true)
                    }

                    override fun onFinish() {
                        view.showLoading(false)
                    }
                }
            )
        }
    }

    /**
     * Loads second-level categories under cateId. Success, error and loading are handled exactly
     * as in getCategory; only the view callback differs.
     */
    override fun getCategoryN2(cateId: Int) {
        getView { view ->
            RxUtility.async(
                view, dataModule.apiService.getCategoryN2(cateId),
                object : ApiCallback<ArrayList<CategoryN2Response>>() {
                    override fun onSuccess(t: ArrayList<CategoryN2Response>?) {
                        if (t != null) {
                            view.getCategoryN2Success(t)
                        }
                    }

                    override fun onError(e: String?) {
                        view.showMessageError(e ?: "")
                    }

                    override fun onStart() {
                        view.showLoading(true)
                    }

                    override fun onFinish() {
                        view.showLoading(false)
                    }
                }
            )
        }
    }

    /**
     * Third level needs both the category id and the maN2 code of the chosen second-level entry.
     */
    override fun getCategoryN3(cateId: Int, maN2: String) {
        getView { view ->
            RxUtility.async(
                view, dataModule.apiService.getCategoryN3(cateId, maN2),
                object : ApiCallback<ArrayList<CategoryN3Response>>() {
                    override fun onSuccess(t: ArrayList<CategoryN3Response>?) {
                        if (t != null) {
                            view.getCategoryN3Success(t)
                        }
                    }

                    override fun onError(e: String?) {
                        view.showMessageError(e ?: "")
                    }

                    override fun onStart() {
                        view.showLoading(true)
                    }

                    override fun onFinish() {
                        view.showLoading(false)
                    }
                }
            )
        }
    }

    /**
     * Submits the product fields as string key/value pairs. The response body is never read, only
     * checked for null, so any non-null body counts as success.
     */
    override fun createProduct(maps: HashMap<String, String>) {
        getView { view ->
            RxUtility.async(
                view, dataModule.apiService.createProduct(maps),
                object : ApiCallback<Any>() {
                    override fun onSuccess(t: Any?) {
                        // For a null body, neither createSuccess nor createError is called.
                        if (t != null) {
                            view.createSuccess()
                        }
                    }

                    // Unlike the category lookups, the error text is discarded, and the view only
                    // learns that creation failed.
                    override fun onError(e: String?) {
                        view.createError()
                    }

                    override fun onStart() {
                        view.showLoading(true)
                    }

                    override fun onFinish() {
                        view.showLoading(false)
                    }
                }
            )
        }
    }

}
