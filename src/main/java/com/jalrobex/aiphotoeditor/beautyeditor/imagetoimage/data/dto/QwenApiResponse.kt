/*
 * Generic serializable response envelope that carries a required status and message, plus an
 * optional payload and metadata.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class QwenApiResponse<T>(
    val statusCode: Int,
    val message: String,
    val data: T? = null,
    val timestamp: Long? = null,
    val correlationId: String? = null,
    val errorCode: String? = null
) {
    /**
     * Only exactly 200 counts as success, so 201 reads as failure.
     */
    val isSuccess: Boolean get() = statusCode == 200
}
