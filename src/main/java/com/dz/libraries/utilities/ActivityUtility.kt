/*
 * Activity helpers: one makes the window full screen by setting the fullscreen flag, and the other
 * starts an activity by class through an explicit intent.
 */
package com.dz.libraries.utilities

import android.app.Activity
import android.content.Intent
import android.view.WindowManager

class ActivityUtility {
    companion object {
        fun setFullScreen(activity: Activity) {
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        fun startActivity(activity: Activity, activityClass: Class<out Activity>) {
            activity.startActivity(Intent(activity, activityClass))
        }
    }
}
