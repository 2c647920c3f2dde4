/*
 * Sends the unit update to the API service and reports the outcome to the dialog view. The request
 * runs through RxUtility.async. Its callback turns the loading indicator on at start and off at
 * finish, calls updateSuccess on success and shows the error message on failure.
 */
package com.dz.ui.dialog

import com.dz.commons.presenters.BaseFragmentMvpPresenter
import com.dz.di.AppComponent
import com.dz.listeners.ApiCallback
import com.dz.utilities.RxUtility

class UpdateUnitDialogPresenter(appComponent: AppComponent) :
    BaseFragmentMvpPresenter<IUpdateUnitDialogView>(appComponent), IUpdateUnitDialogPresenter {
    override fun updateUnit(
        assetNumber: String?,
        newUnit: String,
        action: String,
        isQuality: Boolean,
        qualityUnit: String,
        note: String
    ) {
        getView { view: IUpdateUnitDialogView ->
            RxUtility.async(view, dataModule.getApiService()
                .updateUnit(assetNumber ?: "", newUnit, action, isQuality, qualityUnit, note),
                object : ApiCallback<Any>() {
                    override fun onSuccess(response: Any?) {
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
