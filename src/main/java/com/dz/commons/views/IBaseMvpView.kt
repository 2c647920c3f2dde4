package com.dz.commons.views

/**
 * What a presenter may ask of any screen.
 */
interface IBaseMvpView {
    fun showMessageError(message: String)

    fun showLoading(isShow: Boolean)
}
