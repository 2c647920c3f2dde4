/*
 * Declares the presenter contract that submits a product's new unit count, action and optional
 * quality count and note.
 */
package com.dz.ui.dialog

import com.dz.commons.presenters.IBaseFragmentMvpPresenter

interface IUpdateUnitDialogPresenter : IBaseFragmentMvpPresenter<IUpdateUnitDialogView> {
    fun updateUnit(
        assetNumber: String?,
        newUnit: String,
        action: String,
        isQuality: Boolean,
        qualityUnit: String,
        note: String
    )
}
