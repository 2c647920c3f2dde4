/*
 * Supplies app-wide singletons built from the AppContext it receives: one RxBus for events, the
 * database module and the data module.
 */
package com.dz.di

import com.dz.applications.AppContext
import com.dz.interactors.IDataModule
import com.dz.interactors.databases.IDbModule
import com.dz.libraries.rxbus.IEvent
import com.dz.libraries.rxbus.RxBus
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val appContext: AppContext) {
    @Provides
    @Singleton
    fun provideEvenBus(): RxBus<IEvent> = RxBus()

    @Provides
    @Singleton
    fun provideDbModule(): IDbModule = DbModule(appContext)

    /**
     * DataModule injects itself from the component while it is being constructed, so this needs a
     * built component.
     */
    @Provides
    @Singleton
    fun provideDataModule(): IDataModule = DataModule(appContext)
}
