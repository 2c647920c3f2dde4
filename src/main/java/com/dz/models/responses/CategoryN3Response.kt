/*
 * Gson model holding a description and a maN3 code string, both defaulting to empty.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

data class CategoryN3Response(@SerializedName("description") var description: String = "",
                              @SerializedName("maN3") var maN3: String = "") : IModel
