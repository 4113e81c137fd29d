/*
 * Gson request body for an out-painting expansion: an input file string plus optional prompts,
 * per-side scale factors, size and sampling settings.
 */
package com.elrino.aigenerate.network.model.expand

import com.google.gson.annotations.SerializedName

import kotlin.random.Random

/**
 * Each side scale defaults to 0.2, with maxSize 880, guidance 7 and 20 steps. The seed is drawn
 * from Random.nextInt(1, 100000), so it lands in 1..99999, and each new instance gets its own;
 * copy() keeps the existing seed.
 */
data class ExpandAiParams(
    @SerializedName("file")
    val file: String,
    @SerializedName("prompt")
    val prompt: String? = null,
    @SerializedName("negativePrompt")
    val negativePrompt: String? = null,
    @SerializedName("leftScale")
    val leftScale: Float = 0.2f,
    @SerializedName("rightScale")
    val rightScale: Float = 0.2f,
    @SerializedName("upScale")
    val upScale: Float = 0.2f,
    @SerializedName("downScale")
    val downScale: Float = 0.2f,
    @SerializedName("maxSize")
    val maxSize: Int = 880,
    @SerializedName("guidanceScale")
    val guidanceScale: Int = 7,
    @SerializedName("numInferenceSteps")
    val numInferenceSteps: Int = 20,
    @SerializedName("seed")
    val seed: Int = Random.nextInt(1, 100000),
    @SerializedName("acceptNSFW")
    val acceptNSFW: Boolean = false,
    @SerializedName("aiFamily")
    val aiFamily: String = "out-painting"
)
