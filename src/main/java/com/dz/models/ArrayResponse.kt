/*
 * Gson-mapped wrapper holding a count, an optional list of rows of type T and an optional point
 * string.
 */
package com.dz.models

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

class ArrayResponse<T>(@SerializedName("count") val count: Int = 0,
                    @SerializedName("rows") val rows: List<T>? = null,
                    @SerializedName("point") val point: String? = null) : IModel
