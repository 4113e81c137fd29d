/*
 * Carries a source image path plus optional face-retouching settings.
 */
package com.elrino.aigenerate.network.model

/**
 * Every setting defaults to null, so callers name only those they adjust.
 */
data class FaceBeautyParams(
    val pathImageOrigin: String,

    // Eye
    val eyes: Int? = null,

    // Face
    val vLine: Int? = null,

    // Mouth
    val smile: Int? = null,
    val lipsColor: String? = null,
    val teethWhitening: Boolean? = null,

    // Smooth
    val smooth: Boolean? = null,

    // Denoise
    val denoise: Boolean? = null
)
