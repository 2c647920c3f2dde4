/*
 * Gson model pairing a numeric categoryId with a description and a maN1 string, each with a
 * default value.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

data class CategoryN1Response(
        @SerializedName("categoryId") var categoryId: Int = 0,
        @SerializedName("description") var description: String = "",
        @SerializedName("maN1") var maN1: String = ""
) : IModel
