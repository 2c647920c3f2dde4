/*
 * Presenter that fetches the product list and checks a single product by asset number and action,
 * routing each API result to the attached view. Both requests go through RxUtility.async with a
 * callback that shows the loading indicator on start, hides it on finish and passes errors or
 * results back to the view.
 */
package com.dz.ui.fragment.tabHome.listproduct

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.models.responses.ProductResponse
import com.dz.utilities.RxUtility

class ListProductPresenter(appComponent: AppComponent) : BaseFragmentMvpPresenter<IListProductView>(appComponent), IListProductPresenter {


    override fun getListProduct() {
        getView {
            // The view instance is handed to RxUtility.async along with the request, and the
            // callbacks report back to that same view.
            RxUtility.async(
                it, dataModule.getApiService().getListProduct(), object :
                    ApiCallback<ArrayList<ProductResponse>>() {
                    override fun onError(error: String?) {
                        it.showMessageError(error!!)
                    }

                    override fun onFinish() {
                        it.showLoading(false)
                    }

                    override fun onStart() {
                        it.showLoading(true)
                    }

                    override fun onSuccess(t: ArrayList<ProductResponse>?) {
                        // A null list is dropped without any view call, so the view gets neither a
                        // success nor an error callback for that response.
                        t?.let { list ->
                            it.getListSuccess(list)
                        }
                    }

                }
            )
        }
    }

    override fun checkProduct(code: String, action: String) {
        getView {
            RxUtility.async(
                it,
                dataModule.getApiService().checkProduct(assetNumber = code, action = action), object :
                    ApiCallback<ArrayList<ProductResponse>>() {
                    override fun onError(error: String?) {
                        // The error is passed through as it is, even when null, so the view must
                        // handle a missing message itself.
                        it.checkProductResponseError(error)
                    }

                    override fun onFinish() {
                        it.showLoading(false)
                    }

                    override fun onStart() {
                        it.showLoading(true)
                    }

                    override fun onSuccess(t: ArrayList<ProductResponse>?) {
                        t?.apply {
                            // The action is passed back with the result so that the view can tell
                            // which check this response belongs to.
                            it.checkProductResponseSuccess(this, action)
                        }
                    }

                }
            )
        }
    }
}
