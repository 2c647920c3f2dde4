/*
 * Contract a BaseAppCompatActivity uses to attach itself in onCreate and detach in onDestroy.
 */
package com.dz.commons.presenters

import com.dz.commons.views.IBaseActivityMvpView

interface IBaseActivityMvpPresenter<V : IBaseActivityMvpView> {
    fun attachView(view: V)

    fun detachView()
}
