package app.welvevan

import app.events.LibraryState
import app.language.LanguageConfig2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.TextToImageStyleEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageStyle
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Flow collector that filters or converts each value according to [kind] before passing it on
 * to [downstream].
 */
class CategoryMergeSource(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each value must have the type its kind expects. Otherwise the unchecked cast throws
     * ClassCastException instead of skipping the value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kinds 0 to 5, 7, 8, 10 to 12, 15, 16 and 21 and above filtered on app.screen event types
        // or mapped through toTemplate, which exist nowhere in the tree; they are dropped.
        when (kind) {
            6 -> {
                // Codes that differ only in case pick the same language. If supportedLanguages is
                // empty, the fallback first() throws NoSuchElementException.
                val code = value as String
                // Falls back to the first supported language when the code is unknown
                downstream.emit(LanguageConfig2.supportedLanguages.firstOrNull {
                    it.code.equals(code, ignoreCase = true)
                } ?: LanguageConfig2.supportedLanguages.first())
            }
            9 -> {
                // A null entity, a missing banner or missing buttons all produce
                // ThumbnailBanner.DEFAULT (see toThumbnailBanner).
                downstream.emit((value as ThumbnailBannerResponseEntity?).toThumbnailBanner())
            }
            13 -> {
                val it = value as List<TextToImageStyleEntity>
                // Entries with any of the four fields null or blank are dropped. After that, only
                // the first entry for each styleId is kept. An empty input still emits an empty
                // list.
                val mapped = it
                    .filter { !it.styleId.isNullOrBlank() && !it.styleName.isNullOrBlank() && !it.styleEvent.isNullOrBlank() && !it.imageUrl.isNullOrBlank() }
                    .distinctBy { it.styleId }
                    .map { entity ->
                        TextToImageStyle(
                            styleId = entity.styleId,
                            styleName = entity.styleName,
                            styleEvent = entity.styleEvent,
                            imageUrl = entity.imageUrl,
                        )
                    }
                downstream.emit(mapped)
            }
            14 -> {
                val it = value as LibraryState
                val mapped = it.selectedFolder
                downstream.emit(mapped)
            }
            17 -> {
                val it = value as String
                // Non-numeric or out-of-range text falls back to 10. For example, "7" gives 7,
                // while " 7" and "99999999999" both give 10, because toIntOrNull does not trim.
                val mapped = it.toIntOrNull() ?: 10
                downstream.emit(mapped)
            }
            18 -> {
                val it = value as String
                // Uses the same parsing rule with a fallback of 5.
                val mapped = it.toIntOrNull() ?: 5
                downstream.emit(mapped)
            }
            19 -> {
                // Throws CancellationException here if the collecting coroutine is already
                // cancelled, so the value is not forwarded.
                coroutineContext.ensureActive()
                downstream.emit(value)
            }
            // Null values end this emit without reaching downstream. Non-null values pass through
            // unchanged.
            20 -> downstream.emit(value ?: return)
        }
    }
}
