/*
 * Gson model for a login reply: token, JSON name mapped to fullName, and email, all without
 * defaults.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.SerializedName

data class LoginResponse(@SerializedName("token") var token: String,
                         @SerializedName("name") var fullName: String,
                         @SerializedName("email") var email: String) : IModel
