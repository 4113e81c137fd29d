package com.elrino.aigenerate.network.model.texttoimage

import androidx.annotation.Keep
import kc.b

/**
 * statusCode is a String, not a number, and every field is nullable.
 */
@Keep
class TextToImageResponse(
    @b("status") val statusCode: String?,
    @b("message") val message: String?,
    @b("data") val data: TextToImageData?
)
