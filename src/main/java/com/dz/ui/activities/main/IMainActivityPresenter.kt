/*
 * Presenter contract for the main screen, typed to its view interface.
 */
package com.dz.ui.activities.main

import com.dz.commons.presenters.IBaseActivityMvpPresenter

interface IMainActivityPresenter : IBaseActivityMvpPresenter<IMainActivityView>
