/*
 * Serializable title and description pair, both of which must be present as strings.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class HideNotificationContent(
    val title: String,
    val description: String
)
