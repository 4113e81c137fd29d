/*
 * Snapshot of one video's generation, made of its status, a progress value starting at 0, and an
 * optional result URL or error.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class VideoGenerationProgress(
    val videoId: String,
    val status: VideoStatus,
    val progress: Int = 0,
    val videoUrl: String? = null,
    val errorMessage: String? = null
)
