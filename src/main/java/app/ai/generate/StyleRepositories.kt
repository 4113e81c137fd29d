/*
 * Builds the style catalogue from three DAOs. The two category methods combine each table's
 * category and style flows, so they emit again whenever either table changes. The two lookups take
 * one snapshot of the style table and then complete, and the thumbnail banner is the DAO's flow
 * unchanged.
 */
package app.ai.generate

import app.data.AccountStore
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageCategory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageStyle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageToImageCategories
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageToVideoCategories
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.VideoCategory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.VideoStyle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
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
     * One value, then completes: the mode of the stored image style with this id, or null when no
     * such style is stored.
     */
    fun getActionById(styleId: String?): Flow<String?> = flow {
        // first() takes the current style list and scans it in order, so if ids repeat, the
        // earliest match wins. The test is Kotlin ==, so a null styleId only matches a stored null
        // id. A matching style with a null mode also emits null.
        emit(image.getAllStyles().first().firstOrNull { it.styleId == styleId }?.styleMode)
    }

    /**
     * One value, then completes: the mode of the stored video style with this id, or null when no
     * such style is stored.
     */
    fun getVideoActionById(styleId: String?): Flow<String?> = flow {
        // Same lookup as getActionById, over the video style table.
        emit(video.getAllStyles().first().firstOrNull { it.styleId == styleId }?.styleMode)
    }

    /**
     * The stored image categories in table order, each with the styles stored under its id.
     */
    override fun getImageToImageCategories(): Flow<ImageToImageCategories> =
        combine(image.getAllCategories(), image.getAllStyles()) { categories, styles ->
            val byCategory = styles.groupBy { it.categoryId }
            // combine emits nothing until both DAO flows have emitted once. Styles are grouped by
            // categoryId once per emission and keep their stored order within a group. For
            // example, categories A and B with styles s1 under A and s2 under C give A [s1] and B
            // []: orEmpty gives a category with no styles an empty list, and a style whose
            // category is not stored is dropped.
            ImageToImageCategories(
                categories.map { category ->
                    ImageCategory(
                        categoryId = category.categoryId,
                        categoryName = category.categoryName,
                        styles = byCategory[category.categoryId].orEmpty().map { style ->
                            ImageStyle(
                                styleId = style.styleId,
                                styleName = style.styleName,
                                imageUrl = style.imageUrl,
                                imagePrompt = style.imagePrompt,
                                styleMode = style.styleMode,
                                stylePremium = style.stylePremium,
                                styleEvent = style.styleEvent,
                                styleTag = style.styleTag,
                                styleStatus = style.styleStatus,
                            )
                        },
                    )
                },
            )
        }

    /**
     * The stored video categories in table order, each with the styles stored under its id.
     */
    override fun getImageToVideoCategories(): Flow<ImageToVideoCategories> =
        combine(video.getAllCategories(), video.getAllStyles()) { categories, styles ->
            val byCategory = styles.groupBy { it.categoryId }
            // Same grouping as the image catalogue. Video styles carry videoPrompt and imageLimit
            // instead of imagePrompt.
            ImageToVideoCategories(
                categories.map { category ->
                    VideoCategory(
                        categoryId = category.categoryId,
                        categoryName = category.categoryName,
                        styles = byCategory[category.categoryId].orEmpty().map { style ->
                            VideoStyle(
                                styleId = style.styleId,
                                styleName = style.styleName,
                                imageUrl = style.imageUrl,
                                videoPrompt = style.videoPrompt,
                                stylePremium = style.stylePremium,
                                styleEvent = style.styleEvent,
                                styleTag = style.styleTag,
                                styleStatus = style.styleStatus,
                                imageLimit = style.imageLimit,
                                styleMode = style.styleMode,
                            )
                        },
                    )
                },
            )
        }

    /**
     * Passes the DAO's flow through. Its values are nullable, and null is emitted as it comes.
     */
    override fun getThumbnailBanner(): Flow<ThumbnailBannerResponseEntity?> = thumbnailBanner.getThumbnailBanner()
}
