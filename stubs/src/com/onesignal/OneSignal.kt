package com.onesignal

import android.content.Context
import java.util.UUID

/**
 * Stand-in for the OneSignal push SDK (a push service, not served by the registry): it keeps the
 * calls' state in memory and sends nothing. After init the device has an id; setSubscription
 * records whether pushes are wanted.
 */
object OneSignal {
    private var userId: String? = null
    private var subscribed = false

    fun startInit(context: Context) = Builder()

    fun setSubscription(enable: Boolean) {
        subscribed = enable
    }

    fun getPermissionSubscriptionState(): OSPermissionSubscriptionState? =
        userId?.let { OSPermissionSubscriptionState(OSSubscriptionState(it, subscribed)) }

    enum class OSInFocusDisplayOption { None, InAppAlert, Notification }

    class Builder {
        fun inFocusDisplaying(option: OSInFocusDisplayOption) = this

        fun init() {
            if (userId == null) userId = UUID.randomUUID().toString()
        }
    }
}

class OSPermissionSubscriptionState(val subscriptionStatus: OSSubscriptionState?)

class OSSubscriptionState(val userId: String?, val subscribed: Boolean)
