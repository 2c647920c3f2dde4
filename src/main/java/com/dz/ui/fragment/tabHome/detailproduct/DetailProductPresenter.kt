/*
 * Sends a product update request through the API service and reports to the detail view: loading
 * is shown on start and hidden on finish, errors go to the view's message display, and a non-null
 * result triggers the success callback.
 */
package com.dz.ui.fragment.tabHome.detailproduct

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.utilities.RxUtility

class DetailProductPresenter(appComponent: AppComponent) : BaseFragmentMvpPresenter<IDetailProductView>(appComponent), IDetailProductPresenter {
    override fun updateProduct(code: String, email: String, unit: String) {
        getView { view ->
            RxUtility.async(view, dataModule.getApiService().updateProduct(code, email, unit), object : ApiCallback<Any>() {
                override fun onSuccess(t: Any?) {
                    // A null body counts as neither success nor error, so the view gets no success
                    // callback.
                    if (t != null)
                        view.updateSuccess()
                }

                override fun onError(error: String?) {
                    view.showMessageError(error!!)
                }

                override fun onFinish() {
                    view.showLoading(false)
                }

                override fun onStart() {
                    view.showLoading(true)
                }
            })
        }
    }

}
