/*
 * Gson maps season id and name; @Expose keeps both when Gson includes only exposed fields.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SeasonResponse(
    @Expose
    @SerializedName("id")
    var id: String = "",
    @Expose
    @SerializedName("name")
    var name: String = ""
) : IModel
