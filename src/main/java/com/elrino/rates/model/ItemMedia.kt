/*
 * Models media entries as either an image URI or a single, data-less Add marker.
 */
package com.elrino.rates.model

import android.net.Uri

sealed interface ItemMedia {
    data class Image(val uri: Uri) : ItemMedia

    object Add : ItemMedia
}
