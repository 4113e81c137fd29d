/*
 * Wraps the remove-object result under the JSON key data.
 */
package com.elrino.aigenerate.network.model.remove_object

import com.google.gson.annotations.SerializedName

data class RemoveObjectResponse(
    @SerializedName("data")
    val data: RemoveObjectData
)
