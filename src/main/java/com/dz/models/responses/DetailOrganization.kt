/*
 * Gson model holding an organization name and a locId string, both defaulting to empty.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

class DetailOrganization(@SerializedName("name") var name: String = "",
                         @SerializedName("locId") var locId: String = "") : IModel
