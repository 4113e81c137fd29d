/*
 * UiEvent carrying the clicked CategoryStyle and the GenerationMode for the gallery permission
 * request.
 */
package app.category

import app.batch.GenerationMode
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle

data class RequestGalleryPermission(
    val item: CategoryStyle,
    val generateType: GenerationMode
) : UiEvent
