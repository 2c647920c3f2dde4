package com.dz.commons.views

interface IBaseFragmentMvpView : IBaseMvpView {
    /**
     * Shows or hides the loading row of the screen's paging list.
     */
    fun showLoadingPagingView(isShow: Boolean)
}
