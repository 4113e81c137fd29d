package app.ai.generate

import app.data.AccountStore
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The stored style catalogue (Room, filled from remote config by RemoteConfigRepository).
 */
class StyleRepositories(
    val image: ImageToImageDao,
    val video: ImageToVideoDao,
    val thumbnailBanner: ThumbnailBannerDao,
) : AccountStore {

    /**
     * One value, then completes: the prompt of the stored image style with this id, or "" when no
     * such style is stored.
     */
    fun getActionById(styleId: String?): Flow<String> = flow {
        emit(image.getAllStyles().first().firstOrNull { it.styleId == styleId }?.imagePrompt.orEmpty())
    }

    /**
     * One value, then completes: the prompt of the stored video style with this id, or "" when no
     * such style is stored.
     */
    fun getVideoActionById(styleId: String?): Flow<String> = flow {
        emit(video.getAllStyles().first().firstOrNull { it.styleId == styleId }?.videoPrompt.orEmpty())
    }
}
