/*
 * Holds one service record that Gson fills from the keys id, name, title1 to title4 and type;
 * every field defaults to "", so a key missing from the JSON leaves an empty string rather than
 * null.
 */
package com.dz.models.responses

import com.dz.libraries.models.IModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceResponse (
	@Expose
	@SerializedName("id")
	var id: String = "",
	@Expose
	@SerializedName("name")
	var name: String = "",
	@Expose
	@SerializedName("title1")
	var title1: String = "",
	@Expose
	@SerializedName("title2")
	var title2: String = "",
	@Expose
	@SerializedName("title3")
	var title3: String = "",
	@Expose
	@SerializedName("title4")
	var title4: String = "",
	@Expose
	@SerializedName("type")
	var type: String = ""
) : IModel
