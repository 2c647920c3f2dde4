/*
 * Runs Google sign-in for an activity. The client is built once, with email requested, and login
 * opens Google's screen under request code 9001. The activity must pass its results to
 * onActivityResult, which ignores other codes and reports either the account or an error text to
 * the listener.
 */
package com.dz.utilities.google

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Google sign-in asking for the account's email; the result of Google's screen comes back through
 * onActivityResult.
 */
class GoogleHelper(private val listener: GoogleListener, activity: Activity) {
    private val client = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
    )

    fun login(activity: Activity) {
        activity.startActivityForResult(client.signInIntent, RC_SIGN_IN)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != RC_SIGN_IN) return
        try {
            listener.onSignInSuccess(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)!!)
        } catch (e: ApiException) {
            // The exception's message can be null, so the status code is sent as text instead.
            listener.onSignInFailed(e.message ?: e.statusCode.toString())
        }
    }

    fun signOutWithOutListener() {
        client.signOut()
    }

    companion object {
        const val RC_SIGN_IN = 9001
    }
}
