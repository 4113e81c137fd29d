/*
 * Describes the JSON body of a fusion request; Gson writes each property under the key given in
 * its SerializedName annotation.
 */
package com.elrino.aigenerate.network.model.fusion

import com.google.gson.annotations.SerializedName

/**
 * Only the first four values must be passed; the rest default to false, null or "inhouse", and
 * Gson by default omits null properties from the JSON it writes.
 */
data class AnimalFusionRequest(
    @SerializedName("notificationProvider") val notificationProvider: String,
    @SerializedName("notificationId") val notificationId: String,
    @SerializedName("files") val files: List<String>,
    @SerializedName("mode") val mode: String,
    @SerializedName("keepFace") val keepFace: Boolean = false,
    @SerializedName("positivePrompt") val positivePrompt: String? = null,
    @SerializedName("positivePrompt2") val positivePrompt2: String? = null,
    @SerializedName("positivePrompt3") val positivePrompt3: String? = null,
    @SerializedName("negativePrompt") val negativePrompt: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("loraName") val loraName: String? = null,
    @SerializedName("model") val model: String = "inhouse",
)
