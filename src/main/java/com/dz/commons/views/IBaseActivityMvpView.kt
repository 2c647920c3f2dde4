/*
 * Marks activity screens; it adds nothing to IBaseMvpView's methods.
 */
package com.dz.commons.views

interface IBaseActivityMvpView : IBaseMvpView
