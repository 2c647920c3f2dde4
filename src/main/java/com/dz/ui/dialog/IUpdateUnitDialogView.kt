/*
 * Declares the callback a presenter calls on the dialog once a unit update succeeds.
 */
package com.dz.ui.dialog

import com.dz.commons.views.IBaseFragmentMvpView

interface IUpdateUnitDialogView : IBaseFragmentMvpView {
    fun updateSuccess()
}
