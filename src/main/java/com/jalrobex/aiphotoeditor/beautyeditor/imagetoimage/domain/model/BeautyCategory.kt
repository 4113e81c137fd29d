/*
 * Converts video and image category DTOs into Category values, or returns null when the id or name
 * is blank or the style list is empty. Each style is checked field by field inside mapNotNull, so
 * a bad style is dropped without losing its category. A kept style is premium only when its record
 * says "true" and isShowPremiumStyle is also true. Kept styles are sorted by numeric id, highest
 * first. The two converters differ in the prompt they read, the modes they accept, the default
 * event name and how the image limit is set.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ImageCategory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.VideoCategory
import app.batch.GenerationMode
import app.permission.MediaKeywords
import ui.home.TrendTag
import java.util.Locale

fun VideoCategory.toCategory(
    isShowPremiumStyle: Boolean
): Category? {
    // The property is copied into a local so that the null-or-blank check smart-casts it to a
    // non-null String for the constructor at the end.
    val categoryId = categoryId
    if (categoryId.isNullOrBlank()) {
        return null
    }

    val categoryName = categoryName
    if (categoryName.isNullOrBlank()) {
        return null
    }

    val styles = styles
    // A non-empty list whose styles all fail the checks below still yields a Category, with an
    // empty style list.
    if (styles.isNullOrEmpty()) {
        return null
    }

    val generationMode = GenerationMode.IMAGE_TO_VIDEO

    val categoryStyles = styles.mapNotNull { style ->
        val styleId = style.styleId
        // A null name drops the style, but a blank name is kept.
        if (styleId.isNullOrBlank()) return@mapNotNull null
        val styleName = style.styleName ?: return@mapNotNull null
        val imageUrl = style.imageUrl
        if (imageUrl.isNullOrBlank()) return@mapNotNull null
        val videoPrompt = style.videoPrompt
        if (videoPrompt.isNullOrBlank()) return@mapNotNull null
        // Only style modes supported for video generation are kept
        val styleMode = style.styleMode
        if (styleMode == null || styleMode !in MediaKeywords.supportedKeywords) return@mapNotNull null
        // Only a status of "false" in any letter case hides a style; a null status or any other
        // value keeps it.
        if (style.styleStatus?.lowercase(Locale.ROOT) == "false") return@mapNotNull null

        val isPremium = style.stylePremium?.lowercase(Locale.ROOT) == "true"
        // Case-insensitive matches: "HOT" gives HOT and "Trending" gives TRENDING; null or other
        // text gives no tag.
        val styleEvent = style.styleEvent?.takeUnless { it.isBlank() } ?: "img_gen_i2v"
        val tag = when (style.styleTag?.lowercase(Locale.ROOT)) {
            "hot" -> TrendTag.HOT
            "trending" -> TrendTag.TRENDING
            else -> null
        }

        CategoryStyle(
            styleId,
            styleName,
            videoPrompt,
            imageUrl,
            isPremium && isShowPremiumStyle,
            tag,
            styleEvent,
            styleMode,
            imageLimit = style.imageLimit ?: 1,
        )
    }.sortedByDescending { it.id.toIntOrNull() }

    return Category(
        categoryId,
        categoryName,
        generationMode,
        categoryStyles,
    )
}

fun ImageCategory.toCategory(
    isShowPremiumStyle: Boolean
): Category? {
    val categoryId = categoryId
    if (categoryId.isNullOrBlank()) {
        return null
    }

    val categoryName = categoryName
    if (categoryName.isNullOrBlank()) {
        return null
    }

    val styles = styles
    if (styles.isNullOrEmpty()) {
        return null
    }
    val generationMode = GenerationMode.IMAGE_TO_IMAGE

    val categoryStyles = styles.mapNotNull { style ->
        val styleId = style.styleId
        if (styleId.isNullOrBlank()) return@mapNotNull null
        val styleName = style.styleName ?: return@mapNotNull null
        val imageUrl = style.imageUrl
        if (imageUrl.isNullOrBlank()) return@mapNotNull null
        val imagePrompt = style.imagePrompt
        if (imagePrompt.isNullOrBlank()) return@mapNotNull null
        val styleMode = style.styleMode
        // Unlike the video converter, any non-blank mode is accepted, with no keyword list check.
        if (styleMode.isNullOrBlank()) return@mapNotNull null
        if (style.styleStatus?.lowercase(Locale.ROOT) == "false") return@mapNotNull null

        val isPremium = style.stylePremium?.lowercase(Locale.ROOT) == "true"
        val styleEvent = style.styleEvent?.takeUnless { it.isBlank() } ?: "img_gen_i2i"
        val tag = when (style.styleTag?.lowercase(Locale.ROOT)) {
            "hot" -> TrendTag.HOT
            "trending" -> TrendTag.TRENDING
            else -> null
        }
        // Combining images needs two inputs, other modes one
        val imageLimit = if (styleMode == QwenEditingMode.COMBINE_IMAGES.value) 2 else 1

        CategoryStyle(
            styleId,
            styleName,
            imagePrompt,
            imageUrl,
            isPremium && isShowPremiumStyle,
            tag,
            styleEvent,
            styleMode,
            imageLimit = imageLimit,
        )
    }.sortedByDescending { it.id.toIntOrNull() }

    return Category(
        categoryId,
        categoryName,
        generationMode,
        categoryStyles,
    )
}
