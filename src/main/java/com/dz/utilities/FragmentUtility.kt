/*
 * Swaps, removes and creates MVP fragments through the activity's support fragment manager.
 * containerId is shared state that must be set above 0 before the overload without a container id
 * is used. Each change is committed with commitAllowingStateLoss, so it won't throw after state is
 * saved but may be dropped if the activity is restored.
 */
package com.dz.utilities

import android.os.Bundle
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.commons.presenters.IBaseFragmentMvpPresenter
import com.dz.commons.views.IBaseFragmentMvpView
import com.dz.libraries.utilities.CollectionUtility
import androidx.fragment.app.FragmentActivity

class FragmentUtility {
    companion object {
        var containerId = 0

        @JvmOverloads
        fun <V : IBaseFragmentMvpView, P : IBaseFragmentMvpPresenter<V>> replaceFragment(activity: FragmentActivity, fragment: BaseMvpFragment<V, P>?, listener: ((fragment: BaseMvpFragment<V, P>) -> Unit)? = null) {
            // An unset or non-positive containerId throws here, before any transaction starts.
            if (containerId <= 0) throw NullPointerException()
            replaceFragment(activity, containerId, fragment, listener)
        }

        @JvmOverloads
        fun <V : IBaseFragmentMvpView, P : IBaseFragmentMvpPresenter<V>> replaceFragment(activity: FragmentActivity, containerViewId: Int, fragment: BaseMvpFragment<V, P>? = null, listener: ((fragment: BaseMvpFragment<V, P>) -> Unit)? = null) {
            if (fragment != null) {
                val beginTransaction = activity.supportFragmentManager.beginTransaction()
                val fragmentTransaction = beginTransaction.replace(containerViewId, fragment)
                fragmentTransaction.commitAllowingStateLoss()
                // commit only schedules the transaction, so the fragment may not be attached yet
                // when listener runs; a null fragment skips both.
                listener?.invoke(fragment)
            }
        }

        fun <V : IBaseFragmentMvpView, P : IBaseFragmentMvpPresenter<V>> clearCacheFragment(activity: FragmentActivity, fragments: MutableList<BaseMvpFragment<V, P>>?) {
            // A null or empty list does nothing; each fragment is removed in its own transaction.
            CollectionUtility.with(fragments).doIfPresent {
                fragments?.forEach { fragment -> clearCacheFragment(activity, fragment) }
            }
        }

        fun <V : IBaseFragmentMvpView, P : IBaseFragmentMvpPresenter<V>> clearCacheFragment(activity: FragmentActivity, fragment: BaseMvpFragment<V, P>?) {
            if (fragment != null) {
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun <V : IBaseFragmentMvpView, P : IBaseFragmentMvpPresenter<V>, F : BaseMvpFragment<V, P>> newInstance(clazz: Class<F>, bundle: Bundle? = null): F {
            // Uses the reflective no-arg constructor, so a fragment class without an accessible
            // one throws the declared exceptions; a null bundle leaves arguments unset.
            val instance = clazz.newInstance()
            if (bundle != null) instance.arguments = bundle
            return instance
        }
    }
}
