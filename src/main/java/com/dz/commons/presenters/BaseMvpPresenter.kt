package com.dz.commons.presenters

import com.dz.commons.views.IBaseMvpView
import com.dz.di.AppComponent
import com.dz.interactors.IDataModule
import com.dz.libraries.rxbus.IEvent
import com.dz.libraries.rxbus.RxBus
import javax.inject.Inject

/**
 * Holds the screen while it is attached; dataModule and rxBus are injected on construction.
 */
open class BaseMvpPresenter<V : IBaseMvpView>(appComponent: AppComponent) {
    @Inject lateinit var dataModule: IDataModule
    @Inject lateinit var rxBus: RxBus<IEvent>

    private var view: V? = null

    init {
        @Suppress("UNCHECKED_CAST")
        appComponent.inject(this as BaseMvpPresenter<IBaseMvpView>)
    }

    open fun attachView(view: V) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }

    /**
     * Runs the block with the screen only while one is attached.
     */
    fun getView(block: (V) -> Unit) {
        view?.let(block)
    }
}
