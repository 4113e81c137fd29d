/*
 * Immutable record of one local image with its id, URI, name and date added; bucket, folder and
 * path default to 0L or an empty string when not given.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import android.net.Uri
import androidx.compose.runtime.Immutable

@Immutable
data class LocalImage(
    val id: Long,
    val uri: Uri,
    val displayName: String,
    val dateAdded: Long,
    val bucketId: Long = 0L,
    val folderPath: String = "",
    val path: String = ""
)
