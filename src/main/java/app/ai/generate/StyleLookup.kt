/*
 * Suspends until the stored styles for the chosen variant contain the requested style id, then
 * returns without using the match. Variant 0 reads image styles and any other value reads video
 * styles; a null id returns at once.
 */
package app.ai.generate

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageStyleEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoStyleEntity
import kotlinx.coroutines.flow.first

class StyleLookup(
    private val styleId: String?,
    private val repository: StyleRepositories,
    private val variant: Int,
) {
    suspend fun lookup() {
        if (styleId != null) {
            // Runs the stored styles flow against a predicate matching the requested style id.
            if (variant == 0) {
                repository.image.getAllStyles().first { list: List<ImageStyleEntity> ->
                    list.any { it.styleId == styleId }
                }
            } else {
                repository.video.getAllStyles().first { list: List<VideoStyleEntity> ->
                    list.any { it.styleId == styleId }
                }
            }
        }
    }
}
