/*
 * Contract the base fragments use to attach in onCreate and detach in onDestroy.
 */
package com.dz.commons.presenters

import com.dz.commons.views.IBaseFragmentMvpView

interface IBaseFragmentMvpPresenter<V : IBaseFragmentMvpView> {
    fun attachView(view: V)

    fun detachView()
}
