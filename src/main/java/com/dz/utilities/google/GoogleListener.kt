/*
 * Receives the outcomes of a Google sign-in: the account, an error text, or a sign-out.
 */
package com.dz.utilities.google

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface GoogleListener {
    fun onSignInSuccess(account: GoogleSignInAccount)

    fun onSignInFailed(error: String)

    fun onGoogleAuthSignOut()
}
