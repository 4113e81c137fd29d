/*
 * Holds the parameters of one fusion generation request as a Kotlin data class whose properties
 * Gson maps to JSON keys of the same names through @SerializedName. Callers build it with named
 * arguments and override only the defaults they need, and data-class copy() derives variants, so
 * copy(width = 768) changes the width and keeps every other value.
 */
package com.elrino.aigenerate.network.model.fusion

import com.google.gson.annotations.SerializedName

/**
 * appName is the sole parameter without a default, so every construction must pass it; the three
 * positive prompts and negativePrompt are the only nullable fields and start as null rather than
 * empty strings.
 */
data class AnimalFusionData(
    @SerializedName("appName") val appName: String,
    @SerializedName("notificationId") val notificationId: String = "",
    @SerializedName("notificationProvider") val notificationProvider: String = "",
    @SerializedName("videoId") val videoId: String = "",
    @SerializedName("file") val file: String = "",
    @SerializedName("mode") val mode: String = "fusion",
    @SerializedName("positivePrompt") val positivePrompt: String? = null,
    @SerializedName("positivePrompt2") val positivePrompt2: String? = null,
    @SerializedName("positivePrompt3") val positivePrompt3: String? = null,
    @SerializedName("negativePrompt") val negativePrompt: String? = null,
    @SerializedName("loraName") val loraName: String = "",
    @SerializedName("frameNumber") val frameNumber: Int = 0,
    @SerializedName("frameRate") val frameRate: Int = 24,
    @SerializedName("width") val width: Int = 512,
    @SerializedName("height") val height: Int = 512,
    @SerializedName("guidanceScale") val guidanceScale: Float = 6f,
    @SerializedName("steps") val steps: Int = 15,
    @SerializedName("imageSize") val imageSize: Int = 600,
    @SerializedName("useImageCaption") val useImageCaption: Boolean = false,
    @SerializedName("useFrameInterpolation") val useFrameInterpolation: Boolean = true,
    @SerializedName("enableSwapface") val enableSwapface: Boolean = false,
    @SerializedName("enableInpaint") val enableInpaint: Boolean = false,
    @SerializedName("upscalerXTimes") val upscalerXTimes: Int = 1,
    @SerializedName("enableAssistant") val enableAssistant: Boolean = false,
    @SerializedName("seed") val seed: Long = 0L,
    @SerializedName("keepFace") val keepFace: Boolean = false
)
