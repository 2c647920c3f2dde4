/*
 * Holds one asset record as Gson reads it from a JSON response, each property bound to the key in
 * its annotation. Since every parameter has a default, Kotlin adds a no-argument constructor, so
 * absent keys keep those defaults.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

/**
 * Only the two date fields are nullable, so a missing date stays null, while missing text becomes
 * empty and missing numbers zero.
 */
data class ProductResponse(
    @SerializedName("assetName") var assetName: String = "",
    @SerializedName("assetNumber") var assetNumber: String = "",
    @SerializedName("assetType") var assetType: String = "",
    @SerializedName("categoryId") var categoryId: Int = 0,
    @SerializedName("currentUnits") var currentUnits: Int = 0,
    @SerializedName("dateEffective") var dateEffective: String? = null,
    @SerializedName("dateIneffective") var dateIneffective: String? = null,
    @SerializedName("locationName") var locationName: String = "",
    @SerializedName("maN1") var maN1: String = "",
    @SerializedName("maN2") var maN2: String = "",
    @SerializedName("maN3") var maN3: String = "",
    @SerializedName("newCreated") var newCreated: Boolean = false,
    @SerializedName("orgName") var orgName: String = "",
    @SerializedName("originalPrice") var originalPrice: Int = 0,
    @SerializedName("unit") var unit: String = "",
    @SerializedName("quality") var quality: String = ""
) : IModel
