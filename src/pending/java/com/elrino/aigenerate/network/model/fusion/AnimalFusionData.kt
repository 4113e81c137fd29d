package com.elrino.aigenerate.network.model.fusion

import kc.b

/**
 * Only appName has no default, so every instance must be given it; each other field falls back to
 * the listed value, such as mode "fusion", a 512 by 512 size and 15 steps. Only the four prompt
 * fields are nullable and default to null.
 */
data class AnimalFusionData(
    @b("appName") val appName: String,
    @b("notificationId") val notificationId: String = "",
    @b("notificationProvider") val notificationProvider: String = "",
    @b("videoId") val videoId: String = "",
    @b("file") val file: String = "",
    @b("mode") val mode: String = "fusion",
    @b("positivePrompt") val positivePrompt: String? = null,
    @b("positivePrompt2") val positivePrompt2: String? = null,
    @b("positivePrompt3") val positivePrompt3: String? = null,
    @b("negativePrompt") val negativePrompt: String? = null,
    @b("loraName") val loraName: String = "",
    @b("frameNumber") val frameNumber: Int = 0,
    @b("frameRate") val frameRate: Int = 24,
    @b("width") val width: Int = 512,
    @b("height") val height: Int = 512,
    @b("guidanceScale") val guidanceScale: Float = 6f,
    @b("steps") val steps: Int = 15,
    @b("imageSize") val imageSize: Int = 600,
    @b("useImageCaption") val useImageCaption: Boolean = false,
    @b("useFrameInterpolation") val useFrameInterpolation: Boolean = true,
    @b("enableSwapface") val enableSwapface: Boolean = false,
    @b("enableInpaint") val enableInpaint: Boolean = false,
    @b("upscalerXTimes") val upscalerXTimes: Int = 1,
    @b("enableAssistant") val enableAssistant: Boolean = false,
    @b("seed") val seed: Long = 0L,
    @b("keepFace") val keepFace: Boolean = false
)
