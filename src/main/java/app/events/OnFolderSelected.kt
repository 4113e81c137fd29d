/*
 * Event carrying the folder the user chose, which may be null.
 */
package app.events

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder

data class OnFolderSelected(
    val folder: ImageFolder?
) : app.events.UiEvent()
