/*
 * Reads four JSON payloads from Firebase Remote Config, decodes each with its own converter's Json
 * instance, cleans the decoded records into database entities and hands them to the matching DAO's
 * refreshData, then stores the api_key value. The sections run one after another in a fixed order:
 * image-to-image, image-to-video, text-to-image, thumbnail banner, API key. A section whose string
 * is blank or fails to decode yields null and skips only its own DAO call, so the others still
 * run. Only values already active in remoteConfig are read; nothing here fetches or activates
 * them.
 */
package app.ai.generate

import com.elrino.aigenerate.AiServiceConfig
import android.util.Log
import app.ai.converter.ImageToImageConverters
import app.ai.converter.ImageToVideoConverters
import app.ai.converter.TextToImageConverters
import app.ai.converter.ThumbnailBannerConverters
import app.billing.datastore.setPreference
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageToImageCategories
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageToVideoCategories
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.TextToImageStylesResponse
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageCategoryEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageStyleEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.TextToImageStyleEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoCategoryEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoStyleEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigRefresher(
    private val remoteConfig: FirebaseRemoteConfig,
    private val repository: RemoteConfigRepository,
) {

    /**
     * Each section builds its own lists locally; no state is shared between sections except the
     * repository they write through.
     */
    suspend fun refresh() {
        val imageToImageJson = remoteConfig.getString(RemoteConfigKeys.IMAGE_TO_IMAGE_STYLE.key)
        Log.d(TAG, "Fetched IMAGE_TO_IMAGE_STYLE: $imageToImageJson")
        // A blank string gives null without decoding, and malformed JSON is caught and printed,
        // also giving null; for example, "" leads to no imageToImageDao call at all.
        val categories = try {
            if (imageToImageJson.isNotBlank()) {
                ImageToImageConverters.json.decodeFromString(ImageToImageCategories.serializer(), imageToImageJson)
            } else {
                null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }

        if (categories != null) {
            // A payload that decodes but has no categories list still reaches refreshData, with
            // two empty lists.
            val categoriesNonNull = categories.categories ?: emptyList()
            // Categories with a null or blank id are dropped here, so the ?: "" fallbacks below
            // never fire; duplicate category ids are not removed.
            val safeCategories = categoriesNonNull
                .filter { !it.categoryId.isNullOrBlank() }

            val totalStyleEntities = safeCategories
                .map { category ->
                    ImageCategoryEntity(
                        categoryId = category.categoryId ?: "",
                        categoryName = category.categoryName,
                    )
                }

            val totalStyle = mutableListOf<ImageStyleEntity>()
            safeCategories.forEach { category ->
                val styles = category.styles ?: emptyList()
                // Within one category, styles without an id are dropped and only the first of each
                // styleId is kept: ids a, a, b become a, b. The same styleId under two different
                // categories is kept in both.
                val stylesNonNull = styles
                    .filter { !it.styleId.isNullOrBlank() }
                    .distinctBy { it.styleId }

                // The parent category id is copied onto every style entity, which is how styles
                // are linked to their category.
                val categoryEntities = category.categoryId ?: ""
                totalStyle.addAll(
                    stylesNonNull.map { style ->
                        ImageStyleEntity(
                            styleId = style.styleId ?: "",
                            categoryId = categoryEntities,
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
            }

            // Categories and styles are handed over together in one call.
            repository.imageToImageDao.refreshData(totalStyleEntities, totalStyle)
        }

        val imageToVideoJson = remoteConfig.getString(RemoteConfigKeys.IMAGE_TO_VIDEO_STYLE.key)
        Log.d(TAG, "Fetched IMAGE_TO_VIDEO_STYLE: $imageToVideoJson")
        // Same null-on-blank or null-on-failure rule as the image-to-image section; a null skips
        // the video tables.
        val imageToVideoCategories = try {
            if (imageToVideoJson.isNotBlank()) {
                ImageToVideoConverters.json.decodeFromString(ImageToVideoCategories.serializer(), imageToVideoJson)
            } else {
                null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }

        if (imageToVideoCategories != null) {
            val imageToVideoCategoriesNonNull = imageToVideoCategories.categories ?: emptyList()
            // Same rule as for image categories: blank-id categories are dropped, duplicate
            // category ids are kept.
            val safeImageToVideoCategories = imageToVideoCategoriesNonNull
                .filter { !it.categoryId.isNullOrBlank() }

            val totalVideoCategories = safeImageToVideoCategories
                .map { category ->
                    VideoCategoryEntity(
                        categoryId = category.categoryId ?: "",
                        categoryName = category.categoryName,
                    )
                }

            val totalVideoStyle = mutableListOf<VideoStyleEntity>()
            safeImageToVideoCategories.forEach { category ->
                val styles = category.styles ?: emptyList()
                // Deduplication is per category, as in the image section: only the first of each
                // styleId is kept, and only within that category.
                val stylesNonNull = styles
                    .filter { !it.styleId.isNullOrBlank() }
                    .distinctBy { it.styleId }

                val categoryEntities = category.categoryId ?: ""
                totalVideoStyle.addAll(
                    stylesNonNull.map { style ->
                        VideoStyleEntity(
                            styleId = style.styleId ?: "",
                            categoryId = categoryEntities,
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
            }

            // Video categories and their styles are handed over together in one call.
            repository.imageToVideoDao.refreshData(totalVideoCategories, totalVideoStyle)
        }

        val textToImageJson = remoteConfig.getString(RemoteConfigKeys.TEXT_TO_IMAGE_STYLE.key)
        val textToImageStyles = try {
            if (textToImageJson.isNotBlank()) {
                TextToImageConverters.json.decodeFromString(TextToImageStylesResponse.serializer(), textToImageJson)
            } else {
                null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }

        if (textToImageStyles != null) {
            // A style is kept only when id, name, event and image URL are all non-blank; a missing
            // styles list falls through to the empty list, which is still passed on.
            val styles = textToImageStyles.styles
                ?.filter {
                    !it.styleId.isNullOrBlank() &&
                            !it.styleName.isNullOrBlank() &&
                            !it.styleEvent.isNullOrBlank() &&
                            !it.imageUrl.isNullOrBlank()
                }
                ?.distinctBy { it.styleId }
                ?.map { dto ->
                    TextToImageStyleEntity(
                        styleId = dto.styleId ?: "",
                        styleName = dto.styleName,
                        styleEvent = dto.styleEvent,
                        imageUrl = dto.imageUrl,
                    )
                }
                ?: emptyList()

            repository.textToImageStyleDao.refreshData(styles)
        }

        val thumbnailBannerJson = remoteConfig.getString(RemoteConfigKeys.THUMBNAIL_BANNER.key)
        Log.d(TAG, "Fetched THUMBNAIL_BANNER: $thumbnailBannerJson")

        // Unlike the other sections there is no blank check, so an empty string goes through the
        // decoder; the resulting exception is caught and the banner refresh is skipped.
        val thumbnailBanners = try {
            // Decodes straight into the entity type, which is stored as is without any mapping.
            ThumbnailBannerConverters.json.decodeFromString(ThumbnailBannerResponseEntity.serializer(), thumbnailBannerJson)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }

        if (thumbnailBanners != null) {
            repository.thumbnailBannerDao.refreshData(thumbnailBanners)
        }

        // Read on every call, then both stored in preferences and applied to AiServiceConfig, with
        // no blank check.
        val apiKey = remoteConfig.getString("api_key")
        repository.dataStore.setPreference(LocalDataKeys.API_KEY.key, apiKey)
        AiServiceConfig.setApiKey(apiKey)
    }

    companion object {
        private const val TAG = "RemoteConfigRepository"
    }
}
