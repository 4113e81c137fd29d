package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.Serializable

/**
 * Body of POST /api/v1/vsl/report: the four report fields in the order the sender gives them.
 */
@Serializable
data class ReportRequestDto(
    val report1: String,
    val report2: String,
    val report3: String,
    val report4: String,
)
