package com.dz.libraries.views.keypairs

import com.dz.libraries.models.IModel

/**
 * One row of a picker: key is what the code uses, value what the row shows, id an extra number.
 */
data class ExtKeyPair(
    var key: String,
    var value: String,
    var selected: Boolean = false,
    var id: Int = 0
) : IModel
