/*
 * Declares the Dagger component that joins AppModule and ApiModule into one singleton-scoped
 * graph. Each inject overload sets the @Inject fields of its argument's declared type. DataModule
 * and DbModule call it on themselves from their constructors, reaching it through
 * AppContext.getAppComponent().
 */
package com.dz.di

import com.dz.applications.AppContext
import com.dz.commons.activities.BaseAppCompatActivity
import com.dz.commons.fragments.BaseMvpDialogFragment
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.commons.presenters.BaseMvpPresenter
import com.dz.commons.presenters.IBaseActivityMvpPresenter
import com.dz.commons.presenters.IBaseFragmentMvpPresenter
import com.dz.commons.views.IBaseActivityMvpView
import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.commons.views.IBaseMvpView
import dagger.Component
import javax.inject.Singleton

/**
 * The object graph; DaggerAppComponent is its generated implementation.
 */
@Singleton
@Component(modules = [AppModule::class, ApiModule::class])
interface AppComponent {
    /**
     * DataModule's constructor calls this on itself, so the component must already exist whenever
     * a DataModule is built.
     */
    fun inject(dataModule: DataModule)

    fun inject(dbModule: DbModule)

    fun inject(appContext: AppContext)

    /**
     * Only members of this exact parameterized base type and its supertypes are injected, not
     * fields that subclasses add.
     */
    fun inject(baseAppCompatActivity: BaseAppCompatActivity<IBaseActivityMvpView, IBaseActivityMvpPresenter<IBaseActivityMvpView>>)

    fun inject(baseMvpPresenter: BaseMvpPresenter<IBaseMvpView>)

    fun inject(baseMvpFragment: BaseMvpFragment<IBaseFragmentMvpView, IBaseFragmentMvpPresenter<IBaseFragmentMvpView>>)

    fun inject(baseMvpDialogFragment: BaseMvpDialogFragment<IBaseFragmentMvpView, IBaseFragmentMvpPresenter<IBaseFragmentMvpView>>)
}
