/*
 * Shows the signed-in email on the More tab, with entries for settings, reports and logout. After
 * the view is created, ButterKnife binds the views and initView fills the name and builds a
 * GoogleHelper. logout depends on that helper, so initView must run before any click is handled.
 * Settings and reports open as fragments hosted by AloneFragmentActivity.
 */
package com.dz.ui.fragment.tabMore.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.OnClick

import com.dz.applications.AppContext
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.libraries.views.textviews.ExtTextView
import com.dz.ui.R
import com.dz.ui.activities.signin.SignInActivity
import com.dz.ui.fragment.tabHome.report.ReportFragment
import com.dz.ui.fragment.tabMore.setting.SettingFragment
import com.dz.utilities.google.GoogleHelper
import com.dz.utilities.google.GoogleListener

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import de.hdodenhof.circleimageview.CircleImageView

class MoreFragment : BaseMvpFragment<IMoreView, IMorePresenter>(), IMoreView {
    @BindView(R.id.ivAvatar)
    lateinit var ivAvatar: CircleImageView

    @BindView(R.id.tvName)
    lateinit var tvName: ExtTextView

    @BindView(R.id.rlLogout)
    lateinit var rlLogout: RelativeLayout

    /**
     * Assigned only in initView, and read by logout, so it must not be used before onViewCreated
     * has run.
     */
    lateinit var mGoogleHelper: GoogleHelper

    override fun getTitleId(): Int {
        return R.string.more
    }

    override fun getResourceId(): Int {
        return R.layout.more_fragment
    }

    override fun createPresenter(): IMorePresenter {
        return MorePresenter(getAppComponent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding has to come before initView, which writes to tvName.
        bindButterKnife(view)
        initView()
    }

    fun initView() {
        val loginResponse = AppContext.loginResponse
        // Shows no text when no login response is held.
        tvName.text = loginResponse?.email

        mGoogleHelper = GoogleHelper(object :
            GoogleListener {
            override fun onSignInSuccess(account: GoogleSignInAccount) {

            }

            override fun onSignInFailed(error: String) {

            }

            override fun onGoogleAuthSignOut() {

            }
        }, getMActivity())
    }

    @OnClick(R.id.rlLogout)
    fun logout() {
        // Signs out of Google, clears the stored login data, then restarts at the sign-in screen.
        mGoogleHelper.signOutWithOutListener()
        AppContext.setData(null)

        val intent = Intent(getContext(), SignInActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so back
        // cannot return to screens from the signed-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    @OnClick(R.id.rlSetting)
    fun openSetting() {
        // Opens settings in a separate host activity on top of this one.
        AloneFragmentActivity.with(getMActivity()).start(SettingFragment::class.java)
    }

    @OnClick(R.id.rlReport)
    fun openReport() {
        AloneFragmentActivity.with(getMActivity()).start(ReportFragment::class.java)
    }

    override fun logoutSuccess() {

    }
}
