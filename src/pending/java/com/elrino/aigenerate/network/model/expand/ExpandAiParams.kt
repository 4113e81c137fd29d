package com.elrino.aigenerate.network.model.expand

import kc.b

import kotlin.random.Random

/**
 * The default seed is drawn anew for each instance, from 1 to 99999 because the upper bound is
 * exclusive. copy() keeps the existing seed.
 */
data class ExpandAiParams(
    @b("file")
    val file: String,
    @b("prompt")
    val prompt: String? = null,
    @b("negativePrompt")
    val negativePrompt: String? = null,
    @b("leftScale")
    val leftScale: Float = 0.2f,
    @b("rightScale")
    val rightScale: Float = 0.2f,
    @b("upScale")
    val upScale: Float = 0.2f,
    @b("downScale")
    val downScale: Float = 0.2f,
    @b("maxSize")
    val maxSize: Int = 880,
    @b("guidanceScale")
    val guidanceScale: Int = 7,
    @b("numInferenceSteps")
    val numInferenceSteps: Int = 20,
    @b("seed")
    val seed: Int = Random.nextInt(1, 100000),
    @b("acceptNSFW")
    val acceptNSFW: Boolean = false,
    @b("aiFamily")
    val aiFamily: String = "out-painting"
)
