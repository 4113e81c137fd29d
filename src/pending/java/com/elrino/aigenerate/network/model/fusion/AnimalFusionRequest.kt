package com.elrino.aigenerate.network.model.fusion

import kc.b

/**
 * Only notificationProvider, notificationId, files and mode are required; prompts, size and
 * loraName default to null, keepFace to false, model to "inhouse".
 */
data class AnimalFusionRequest(
    @b("notificationProvider") val notificationProvider: String,
    @b("notificationId") val notificationId: String,
    @b("files") val files: List<String>,
    @b("mode") val mode: String,
    @b("keepFace") val keepFace: Boolean = false,
    @b("positivePrompt") val positivePrompt: String? = null,
    @b("positivePrompt2") val positivePrompt2: String? = null,
    @b("positivePrompt3") val positivePrompt3: String? = null,
    @b("negativePrompt") val negativePrompt: String? = null,
    @b("width") val width: Int? = null,
    @b("height") val height: Int? = null,
    @b("loraName") val loraName: String? = null,
    @b("model") val model: String = "inhouse",
)
