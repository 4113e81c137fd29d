/*
 * Lists the four states a video generation can be in, from waiting in the queue to completed or
 * failed.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

enum class VideoStatus {
    QUEUEING,
    PROCESSING,
    COMPLETED,
    FAILED
}
