/*
 * Gson-mapped response envelope holding a status string, a message and nested image data, any of
 * which is null when missing.
 */
package com.elrino.aigenerate.network.model.texttoimage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TextToImageResponse(
    @SerializedName("status") val statusCode: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: TextToImageData?
)
