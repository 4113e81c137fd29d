/*
 * Holds a source image path plus optional generation settings that default to null, except seed,
 * which gets a new random value from 1 to 99999 for each instance.
 */
package com.elrino.aigenerate.network.model

import kotlin.random.Random

data class AiArtParams(
    val pathImageOrigin: String,
    val styleId: String? = null,
    val style: String? = null,
    val positivePrompt: String? = null,
    val negativePrompt: String? = null,
    val imageSize: Int? = null,
    val fixHeight: Int? = null,
    val fixWidth: Int? = null,
    val fixWidthAndHeight: Boolean? = null,
    val useControlnet: Boolean? = null,
    val applyPulid: Boolean? = null,
    val seed: Int? = Random.nextInt(1, 100000),
    val fastMode: Boolean? = null,
)
