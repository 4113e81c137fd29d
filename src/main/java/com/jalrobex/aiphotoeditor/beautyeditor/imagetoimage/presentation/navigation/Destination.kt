/*
 * Defines the typed keys of every screen the navigation back stack can hold, each carrying the
 * arguments its screen needs. Because the keys are kotlinx.serialization classes, every stored
 * property must itself be serializable, which is why the generation inputs are nested serializable
 * types. Generation and Error share GenerationData, so the same request can travel from the
 * generation screen to the error screen.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import androidx.navigation3.runtime.NavKey
import app.batch.GenerationMode
import app.permission.MediaCategory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.QwenEditingMode
import kotlinx.serialization.Serializable

/**
 * Keys of the app's screens. They are serializable so a saved back stack can be restored.
 */
@Serializable
sealed interface Destination : NavKey {

    @Serializable
    data object Main : Destination

    @Serializable
    data object Home : Destination

    @Serializable
    data class CategoryDetail(
        val categoryId: String,
        val categoryTitle: String,
        val categoryType: MediaCategory,
    ) : Destination

    /**
     * Both arguments have defaults, so TextToImage() opens the screen with no source photo.
     */
    @Serializable
    data class TextToImage(
        val sourcePhotoUri: String? = null,
        val hasJustShownEntryAd: Boolean = false,
    ) : Destination

    @Serializable
    data class GenerateImageToVideoOrImage(
        val mode: GenerationMode,
        val hasJustShownEntryAd: Boolean = false,
    ) : Destination

    /**
     * styleId, title and prompt are nullable but have no default, so each caller must pass them
     * explicitly. imageLimit defaults to 1.
     */
    @Serializable
    data class Library(
        val mode: GenerationMode,
        val styleId: String?,
        val title: String?,
        val prompt: String?,
        val backgroundImagePath: String? = null,
        val imageLimit: Int = 1,
        val hasJustShownEntryAd: Boolean = false,
    ) : Destination

    @Serializable
    data class FakeLoading(
        val mode: GenerationMode,
        val styleId: String?,
        val prompt: String?,
        val sourcePhotoUrls: List<String>,
        val backgroundImagePath: String?,
    ) : Destination

    /**
     * Both attempt counts travel with the request so they can be passed on unchanged to Error.
     */
    @Serializable
    data class Generation(
        val data: GenerationData,
        val currentAttemptCount: Int,
        val requiredAttemptCount: Int,
    ) : Destination {

        /**
         * What the generation screen sends to the server. backgroundUrl is the image shown behind
         * the progress while the server works.
         */
        @Serializable
        sealed interface GenerationData {
            /**
             * Path of the image behind the progress. backgroundUrl returns this path unless a
             * subtype overrides it.
             */
            val backgroundImagePath: String?

            val backgroundUrl: String?
                get() = backgroundImagePath

            @Serializable
            data class ImageToImage(
                val photoPaths: List<String>,
                val editMode: QwenEditingMode,
                override val backgroundImagePath: String?,
                val prompt: String?,
            ) : GenerationData

            @Serializable
            data class ImageToVideo(
                val photoPaths: List<String>,
                override val backgroundImagePath: String?,
                val mode: String?,
                val prompt: String?,
            ) : GenerationData

            @Serializable
            data class TextToImage(
                val prompt: String,
                val styleId: String?,
                val sourcePhotoUri: String?,
            ) : GenerationData {
                /**
                 * A text request has no separate background, so the source photo serves as one and
                 * is null when there is none. A getter-only property has no backing field and is
                 * not written when the key is serialized, so sourcePhotoUri is the value that gets
                 * stored.
                 */
                override val backgroundImagePath: String?
                    get() = sourcePhotoUri
            }
        }
    }

    /**
     * Carries the attempt counts and the full GenerationData of the failed request, so no request
     * state is lost when moving from Generation to Error.
     */
    @Serializable
    data class Error(
        val imageUrl: String,
        val currentAttemptCount: Int,
        val requiredAttemptCount: Int,
        val generationData: Generation.GenerationData,
    ) : Destination

    @Serializable
    data class Result(val contentUrl: String) : Destination

    @Serializable
    data object Setting : Destination

    @Serializable
    data object Language : Destination
}
