/*
 * Launch screen that waits a fixed delay, asks the server whether a newer build exists, then
 * either prompts for an update or routes the user onward. The delay is an Rx timer registered
 * through subscribeWith. When the timer completes, it calls the presenter's checkUpdate, and the
 * response comes back through checkUpdateSuccess. Routing picks MainActivity when AppContext
 * already holds a login response and SignInActivity otherwise, clearing the task in both cases.
 */
package com.dz.ui.activities.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.dz.applications.AppContext
import com.dz.commons.activities.BaseAppCompatActivity
import com.dz.libraries.utilities.ActivityUtility
import com.dz.libraries.utilities.ApplicationUtility
import com.dz.models.responses.CheckUpdateResponse
import com.dz.ui.BuildConfig
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.ui.activities.signin.SignInActivity
import com.dz.utilities.Constant
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@SuppressLint("NonConstantResourceId")
class SplashActivity : BaseAppCompatActivity<ISplashActivityView, ISplashActivityPresenter>(),
    ISplashActivityView {

    override fun getContentViewId(): Int = R.layout.splash_activity

    override fun createPresenter(): ISplashActivityPresenter {
        return SplashActivityPresenter(appComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces light mode for the whole process; it is set before super.onCreate so this
        // activity is created with it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        ActivityUtility.setFullScreen(this)
        val decorView = window.decorView
        // Immersive-sticky flags hide the status and navigation bars and lay content out beneath
        // them; a swipe shows the bars only temporarily.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
        super.onCreate(savedInstanceState)
        // Resets MainActivity's shared fragment state to HOME, as SignInActivity also does, so
        // both routes open MainActivity on HOME.
        MainActivity.fragmentState = MainActivity.FragmentState.HOME
        subscribeWith {
            // The timer emits once after Constant.TIME_DELAY_NEXT_SCREEN seconds and is delivered
            // on the main thread; only onComplete acts, starting the update check.
            Observable.timer(Constant.TIME_DELAY_NEXT_SCREEN, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Long>() {
                    override fun onNext(t: Long) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        presenter.checkUpdate()
                    }
                })
        }
    }

    /**
     * For example, VERSION_CODE 12 against buildNumber 13 shows the update prompt, whose confirm
     * action calls ApplicationUtility.goPlayStoreApp. Values of 13 against 13, or 14 against 13,
     * continue straight to the next screen.
     */
    override fun checkUpdateSuccess(checkUpdateResponse: CheckUpdateResponse) {
        // A newer build on the server than this app's asks for an update
        if (BuildConfig.VERSION_CODE < checkUpdateResponse.androidResponse.buildNumber) {
            showMessage(getString(R.string.update_app_hint), getString(R.string.update_now), "", {
                ApplicationUtility.goPlayStoreApp(this)
            }, {})
        } else {
            checkUpdateSuccess()
        }
    }

    /**
     * The destination comes from AppContext.loginResponse: a non-null value goes to MainActivity
     * and null goes to SignInActivity. CLEAR_TASK together with NEW_TASK removes the splash from
     * the back stack.
     */
    private fun checkUpdateSuccess() {
        val intent = Intent(
            this,
            if (AppContext.loginResponse != null) MainActivity::class.java else SignInActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
