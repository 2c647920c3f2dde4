/*
 * Hosts the main screen: a toolbar, an app bar and a bottom navigation bar that switches between
 * ServiceFragment and MoreFragment. Every tab change goes through
 * onNavigationItemSelectedFragment, which clears the back stack, records the tab in the shared
 * fragmentState and replaces the content fragment. initFragmentDefault reopens the recorded tab by
 * clicking its navigation item, so the same path runs again. Creation also requests camera
 * permission and stores the OneSignal player id in preferences.
 */
package com.dz.ui.activities.main

import android.Manifest
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.dz.commons.activities.BaseAppCompatActivity
import com.dz.libraries.preferences.AppPreferences
import com.dz.ui.R
import com.dz.ui.fragment.tabHome.service.ServiceFragment
import com.dz.ui.fragment.tabMore.more.MoreFragment
import com.dz.utilities.Constant
import com.dz.utilities.FragmentUtility
import com.dz.utilities.delayEach
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MainActivity : BaseAppCompatActivity<IMainActivityView, IMainActivityPresenter>(),
        IMainActivityView, BottomNavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * It lives in the companion, so the last chosen tab outlasts this activity instance for as
         * long as the process runs; initFragmentDefault reads it to decide which tab to reopen.
         */
        var fragmentState: FragmentState = FragmentState.HOME
    }

    @BindView(R.id.ablAppBarLayout)
    lateinit var ablAppBarLayout: AppBarLayout

    @BindView(R.id.navigation)
    lateinit var navigation: BottomNavigationView

    @BindView(R.id.tbToolbar)
    lateinit var tbToolbar: Toolbar

    override fun createPresenter(): IMainActivityPresenter {
        return MainActivityPresenter(getAppComponent())
    }

    override fun getContentViewId(): Int {
        return R.layout.main_activity
    }

    override fun getAppToolBar(): Toolbar? {
        return tbToolbar
    }

    override fun getAppSupportActionBar(): ActionBar? {
        return supportActionBar
    }

    override fun getAppBarLayout(): AppBarLayout? {
        return ablAppBarLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        registerOneSignal()
    }

    override fun onBackPressed() {
        onBackPressedAction()
    }

    fun initView(){
        setSupportActionBar(tbToolbar)
        appBarLayout?.visibility = View.VISIBLE
        navigation.visibility = View.VISIBLE
        // Taps are routed to onNavigationItemSelected, and so are the item clicks made in
        // initFragmentDefault.
        navigation.setOnNavigationItemSelectedListener(this)
    }

    fun initData(){
        rxPermissions
            .request(Manifest.permission.CAMERA)
            .subscribe { isAllow ->
                if (!isAllow){
                    showMessage(getString(R.string.permision_camera_deny))
                }}
    }

    fun registerOneSignal() {
        // gets the SubscriptionStatus of the device
        val deviceState = OneSignal.getPermissionSubscriptionState()
        // Falls back to "" when there is no subscription state or user id yet, so the stored token
        // can be empty.
        val playerId = deviceState?.subscriptionStatus?.userId ?: ""
        AppPreferences.setValue(Constant.DEVICE_TOKEN, playerId)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
                onNavigationItemSelectedFragment(FragmentState.HOME)
            }
            R.id.nav_more -> {
                onNavigationItemSelectedFragment(FragmentState.MORE)
            }
        }
        // Returning true makes the bar show the item as selected, even for an id neither branch
        // matches.
        return true
    }

    override fun initFragmentDefault(){
        clearStackFragment()
        subscribeWith {
            // The empty callable emits a single Unit, which passes through delayEach with 200 ms
            // off the main thread; the click then runs on the main thread.
            Observable.fromCallable {  }
                .delayEach(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clicking the item, rather than calling onNavigationItemSelectedFragment
                    // directly, also moves the bar's highlight to the restored tab.
                    when (fragmentState) {
                        FragmentState.HOME -> {
                            navigation.findViewById<View>(R.id.nav_home).performClick()
                        }
                        FragmentState.MORE -> {
                            navigation.findViewById<View>(R.id.nav_more).performClick()
                        }
                    }
                }
        }
    }

    fun onNavigationItemSelectedFragment(f: FragmentState) {
        // The stack is cleared before the swap, so screens pushed under the previous tab are
        // dropped, and fragmentState is set first so that a later initFragmentDefault reopens this
        // tab.
        clearStackFragment()
        fragmentState = f
        when (f) {
            FragmentState.HOME -> {
                FragmentUtility.replaceFragment(this, ServiceFragment())
            }
            FragmentState.MORE -> {
                FragmentUtility.replaceFragment(this, MoreFragment())
            }
        }
    }

    enum class FragmentState {
        HOME,
        MORE
    }
}
