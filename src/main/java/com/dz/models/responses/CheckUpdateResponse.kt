/*
 * Gson model wrapping the AndroidResponse found under the JSON key android.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

class CheckUpdateResponse(@SerializedName("android") var androidResponse: AndroidResponse) : IModel
