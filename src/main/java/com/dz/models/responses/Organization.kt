/*
 * Gson-built organization record; keys missing from the JSON leave the empty-string or false
 * defaults in place.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

data class Organization(
    @SerializedName("name") var name: String = "",
    @SerializedName("ounId") var ounId: String = "",
    @SerializedName("ounNumber") var ounNumber: String = "",
    @SerializedName("isCreated") var isCreated: Boolean = false
) : IModel
