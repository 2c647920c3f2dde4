package com.dz.libraries.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class ApplicationUtility {
    companion object {
        /**
         * Opens this app's page in the Play Store app, or on the web where that app is missing.
         */
        fun goPlayStoreApp(activity: Activity) {
            val id = activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(IntentUtility.getOpenUrl("https://play.google.com/store/apps/details?id=$id"))
            }
        }
    }
}
