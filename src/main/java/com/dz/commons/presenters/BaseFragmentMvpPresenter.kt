/*
 * Fragment-side presenter: it inherits injection, attach and detach, and adds nothing of its own.
 */
package com.dz.commons.presenters

import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.di.AppComponent

open class BaseFragmentMvpPresenter<V : IBaseFragmentMvpView>(appComponent: AppComponent) :
    BaseMvpPresenter<V>(appComponent), IBaseFragmentMvpPresenter<V>
