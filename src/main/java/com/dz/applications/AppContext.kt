/*
 * Sets up the app process: it builds the dependency graph, injects itself, configures logging,
 * crash and Rx error handling, list paging and push notifications, then restores the saved login.
 * The companion object holds the session state for the whole process. setData is the one path that
 * changes loginResponse; it also switches the push subscription and writes or clears the stored
 * JSON, so startup restore and logOut stay consistent.
 */
package com.dz.applications

import com.dz.di.AppComponent
import com.dz.di.AppModule
import com.dz.di.DaggerAppComponent
import com.dz.libraries.applications.ExtApplication
import com.dz.libraries.loggers.Logger
import com.dz.libraries.preferences.AppPreferences
import com.dz.libraries.rxbus.IEvent
import com.dz.libraries.rxbus.RxBus
import com.dz.libraries.utilities.GsonUtility
import com.dz.libraries.utilities.OptionalUtility
import com.dz.libraries.views.keypairs.ExtKeyPair
import com.dz.libraries.views.recyclerviews.ExtRecyclerView
import com.dz.libraries.views.recyclerviews.shimmer.ExtShimmerRecyclerView
import com.dz.models.responses.LoginResponse
import com.dz.models.responses.ServiceResponse
import com.dz.ui.R
import com.dz.utilities.Constant
import com.dz.utilities.FragmentUtility
import com.onesignal.OneSignal
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

class AppContext : ExtApplication() {
	/**
	 * Filled only by appComponent.inject(this) in onCreate; reading it earlier throws.
	 */
	@Inject lateinit var rxBus: RxBus<IEvent>
	lateinit var appComponent: AppComponent

	override fun onCreate() {
		super.onCreate()
		// The component must exist before inject(this) below, because injection fills rxBus.
		appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
		appComponent.inject(this)

		Logger.setEnableLog(true)
		// Uncaught exceptions are logged, then handed to the previous default handler, which ends
		// the process.
		val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
		Thread.setDefaultUncaughtExceptionHandler { t, e ->
			Logger.e(TAG + "::" + t.javaClass.name, e.message)
			previousHandler?.uncaughtException(t, e)
		}
		FragmentUtility.containerId = R.id.flContent
		ExtRecyclerView.numberPerPage = Constant.NUMBER_PER_PAGE
		ExtShimmerRecyclerView.numberPerPage = Constant.NUMBER_PER_PAGE
		// Errors that can no longer be delivered to a subscriber are ignored
		RxJavaPlugins.setErrorHandler {
			// Any other error is rethrown, so it still reaches the default handler installed
			// above.
			if (it !is UndeliverableException) {
				throw it
			}
		}
		OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).init()
		// With nothing saved, the default "" makes Gson return null, so setData records a
		// logged-out state.
		setData(GsonUtility.getGsonBuilder().fromJson(AppPreferences.getValue(Constant.LOGIN_RESPONSE, String::class, ""), LoginResponse::class.java))
	}

	companion object {
		private const val TAG = "AppContext"
		var loginResponse: LoginResponse? = null
		var languageArr: ArrayList<ExtKeyPair> = arrayListOf(
			ExtKeyPair(Constant.LANGUAGE_VIETNAMESE, "Tiếng Việt"),
			ExtKeyPair(Constant.LANGUAGE_ENGLISH, "English")
		)
		var serviceResponse = ServiceResponse()
		var idDot = ""
		var ounId = ""
		var locId = ""

		fun setData(loginResponse: LoginResponse?) {
			this.loginResponse = loginResponse
			OneSignal.setSubscription(this.loginResponse != null)
			// A non-null response is saved as JSON; null blanks the saved value, so the next
			// launch starts logged out.
			OptionalUtility.with(this.loginResponse).doIfPresent(this::onDataPresent).doIfEmpty(this::onDataEmpty)
		}

		private fun onDataPresent(data: LoginResponse) {
			AppPreferences.setValue(Constant.LOGIN_RESPONSE, GsonUtility.getGsonBuilder().toJson(data))
		}

		private fun onDataEmpty() {
			AppPreferences.setValue(Constant.LOGIN_RESPONSE, "")
		}

		fun logOut() {
			setData(null)
		}

		/**
		 * Both getters return null while no one is logged in.
		 */
		fun getAccessToken() = loginResponse?.token
		fun getEmail() = loginResponse?.email
	}
}
