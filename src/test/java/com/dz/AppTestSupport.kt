package com.dz

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dz.applications.AppContext
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.di.DataModule
import com.dz.libraries.rxbus.IEvent
import com.dz.models.responses.ServiceResponse
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import java.io.File
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Shared steps of the app's tests: a fresh stub server for each test, the app's static state reset,
 * and ways to wait for the main thread, follow started activities and read dialogs and lists.
 */
abstract class AppTestSupport {
    lateinit var server: StubServer
    val app get() = RuntimeEnvironment.getApplication() as AppContext

    @Before
    fun startServer() {
        server = StubServer(File("stubs/src/stubserver/data.json")).apply { start() }
        System.setProperty("api.baseUrl", server.baseUrl)
        AppContext.serviceResponse = ServiceResponse()
        AppContext.idDot = ""
        AppContext.ounId = ""
        AppContext.locId = ""
        MainActivity.fragmentState = MainActivity.FragmentState.HOME
    }

    private val launched = ArrayList<ActivityController<out Activity>>()

    /** Ends the screens that the test started, and with them their timers and requests. */
    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idle() // lets ButterKnife's shared click debounce open again
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** Creates, starts and resumes the activity, as Android does. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { launched.add(it) }.setup().get()

    /** Runs the main thread's work until the condition holds, as the app's requests answer. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Signs in through the app's own API service and keeps the session as SignInActivity does. */
    fun signIn(email: String = "kiemke@example.com") =
        AppContext.setData(DataModule(app).apiService.login(email).blockingFirst().data)

    fun googleResult(email: String) = Intent()
        .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account(email, "com.google")))
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)

    fun controllerOf(activity: Activity) = launched.first { it.get() === activity }

    /** Starts the activity that the given one has asked for, as Android would. */
    fun follow(from: Activity): AppCompatActivity {
        var intent: Intent? = null
        waitFor { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent!!.component!!.className) as Class<AppCompatActivity>, intent)
    }

    /** Opens the fragment alone, as the app's drill-downs do from a host screen. */
    fun open(fragment: Class<out Fragment>, parameters: android.os.Bundle? = null): AppCompatActivity {
        val host = Robolectric.buildActivity(MainActivity::class.java).get()
        AloneFragmentActivity.with(host).apply { parameters?.let { parameters(it) } }.start(fragment)
        return follow(host)
    }

    fun fragmentOf(activity: AppCompatActivity) = activity.supportFragmentManager.findFragmentById(R.id.flContent)!!

    fun alert(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    fun message() = alert()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The texts of each row of an ExtRecyclerView, once the rows are laid out. */
    fun rows(list: View): List<String> {
        val recycler = list.findViewById<RecyclerView>(R.id.rvRecyclerView)!!
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 5000)
        return (0 until recycler.childCount).map { texts(recycler.getChildAt(it)).joinToString(" | ") }
    }

    fun row(list: View, index: Int): View = list.findViewById<RecyclerView>(R.id.rvRecyclerView)!!.getChildAt(index)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun events(): MutableList<IEvent> = ArrayList<IEvent>().also { list -> app.rxBus.register(IEvent::class.java).subscribe { list.add(it) } }
}
