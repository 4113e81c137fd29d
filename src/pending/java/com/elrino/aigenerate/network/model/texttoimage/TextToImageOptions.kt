package com.elrino.aigenerate.network.model.texttoimage

import androidx.annotation.Keep
import kc.b

/**
 * Only positivePrompt is required; size defaults to 512 by 512, seed to 1.
 */
@Keep
data class TextToImageOptions(
    @b("positivePrompt")
    val positivePrompt: String,
    @b("styleId")
    val styleId: String? = null,
    @b("negativePrompt")
    val negativePrompt: String? = null,
    @b("width")
    val width: Int = 512,
    @b("height")
    val height: Int = 512,
    @b("seed")
    val seed: Int? = 1
)
