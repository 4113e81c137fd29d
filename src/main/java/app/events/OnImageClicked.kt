/*
 * Event carrying the local image that was clicked.
 */
package app.events

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage

data class OnImageClicked(
    val image: LocalImage
) : app.events.UiEvent()
