/*
 * Full-screen sign-in screen that runs a Google sign-in through GoogleHelper and passes the
 * resulting account email to its presenter. Tapping the login button starts the Google flow, and
 * the activity result is forwarded to the helper. On success, the helper's callback triggers the
 * presenter's login. The presenter answers through loginSuccess, which stores the session and
 * opens MainActivity as a fresh task.
 */
package com.dz.ui.activities.signin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import butterknife.OnClick
import com.dz.applications.AppContext
import com.dz.commons.activities.BaseAppCompatActivity
import com.dz.libraries.utilities.ActivityUtility
import com.dz.models.responses.LoginResponse
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.utilities.google.GoogleHelper
import com.dz.utilities.google.GoogleListener
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

@SuppressLint("NonConstantResourceId")
class SignInActivity : BaseAppCompatActivity<ISignInActivityView, ISignInActivityPresenter>(),
    ISignInActivityView {

    /**
     * Assigned in initViews during onCreate; both onActivityResult and the login button use it, so
     * they rely on onCreate having already run.
     */
    lateinit var mGoogleHelper: GoogleHelper

    override fun getContentViewId(): Int = R.layout.sign_in_activity

    override fun createPresenter(): ISignInActivityPresenter {
        return SignInActivityPresenter(appComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtility.setFullScreen(this)
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {
        // Resets MainActivity's shared fragment state so that MainActivity opens on HOME after a
        // successful sign-in.
        MainActivity.fragmentState = MainActivity.FragmentState.HOME
        mGoogleHelper = GoogleHelper(object : GoogleListener {
            override fun onSignInSuccess(account: GoogleSignInAccount) {
                // The email can be null here; it is passed through unchanged and the presenter
                // deals with it before the API call.
                presenter.login(account.email)
            }

            override fun onSignInFailed(error: String) {
                // A failed Google sign-in is logged and shown as a permission message; the
                // presenter is not called.
                Log.e("error login", error)
                showMessage(getString(R.string.no_permision))
            }

            override fun onGoogleAuthSignOut() {
                Log.e("onGoogleAuthSignOut", "onGoogleAuthSignOut")
            }
        }, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the helper, which is how the Google flow started in
        // loginGoogle reports back to the listener above.
        mGoogleHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun loginSuccess(loginResponse: LoginResponse) {
        // The response is saved in AppContext before MainActivity starts, so the next screen can
        // read the session.
        AppContext.setData(loginResponse)
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops this activity and the rest of the back stack, so
        // Back from MainActivity cannot return to sign-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    @OnClick(R.id.btnLogin)
    fun loginGoogle() {
        mGoogleHelper.login(this)
    }
}
