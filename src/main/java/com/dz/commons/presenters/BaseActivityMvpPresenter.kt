/*
 * Activity-side presenter: it inherits injection, attach and detach, and adds nothing of its own.
 */
package com.dz.commons.presenters

import com.dz.commons.views.IBaseActivityMvpView
import com.dz.di.AppComponent

open class BaseActivityMvpPresenter<V : IBaseActivityMvpView>(appComponent: AppComponent) :
    BaseMvpPresenter<V>(appComponent), IBaseActivityMvpPresenter<V>
