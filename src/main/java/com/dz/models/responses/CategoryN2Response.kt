/*
 * Gson model holding a description and a maN2 string, both defaulting to empty.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

data class CategoryN2Response(
        @SerializedName("description") var description: String = "",
        @SerializedName("maN2") var maN2: String = ""
) : IModel
