package app.data

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageToImageCategories
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageToVideoCategories
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import kotlinx.coroutines.flow.Flow

/**
 * The style catalogue as the style screens and the generation loading screen get it (implemented
 * by [app.ai.generate.StyleRepositories]).
 */
interface AccountStore {
    /** The stored image-to-image categories with their styles; emits again when the tables change. */
    fun getImageToImageCategories(): Flow<ImageToImageCategories>

    /** The stored image-to-video categories with their styles; emits again when the tables change. */
    fun getImageToVideoCategories(): Flow<ImageToVideoCategories>

    /** The stored row of the thumbnail_banner table, or null when none is stored. */
    fun getThumbnailBanner(): Flow<ThumbnailBannerResponseEntity?>
}
