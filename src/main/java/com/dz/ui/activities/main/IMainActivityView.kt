/*
 * View contract for the main screen, adding no members to the base view.
 */
package com.dz.ui.activities.main

import com.dz.commons.views.IBaseActivityMvpView

interface IMainActivityView : IBaseActivityMvpView
