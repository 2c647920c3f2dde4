/*
 * View contract for the More screen, with a callback for a finished logout.
 */
package com.dz.ui.fragment.tabMore.more

import com.dz.commons.views.IBaseFragmentMvpView

interface IMoreView : IBaseFragmentMvpView {
    fun logoutSuccess()
}
