/*
 * Builds a view intent for a URL, which the caller then starts.
 */
package com.dz.libraries.utilities

import android.content.Intent
import android.net.Uri

class IntentUtility {
    companion object {
        fun getOpenUrl(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
