/*
 * Holds one generated video; thumbnail and duration may be absent.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class GeneratedVideo(
    val videoId: String,
    val videoUrl: String,
    val thumbnailUrl: String? = null,
    val duration: Long? = null
)
