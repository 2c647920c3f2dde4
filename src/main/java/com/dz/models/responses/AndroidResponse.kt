/*
 * A server reply carrying a build number, which Gson reads from the buildNumber key.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

class AndroidResponse(@SerializedName("buildNumber") var buildNumber: Int = 0) : IModel
