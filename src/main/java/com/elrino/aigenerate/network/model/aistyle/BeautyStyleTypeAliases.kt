/*
 * Read-only extension getters that forward to the renamed properties of the style, response,
 * pagination and configuration models, adding no conversion, storage or null handling, so each
 * returns exactly what its target holds.
 */
package com.elrino.aigenerate.network.model.aistyle

// Accessors under the field names used by the API payload.

val BeautyStyleItem.isShow: Boolean get() = this.isVisible

val PaginationMetadata.page: Int get() = this.currentPage

val PaginationMetadata.pageSize: Int get() = this.itemsPerPage

val PaginationMetadata.pageCount: Int get() = this.totalPages

val PaginationMetadata.total: Int get() = this.totalItems

val BeautyStylesResponse.meta: ResponseMetadata get() = this.metadata

val BeautyStylesResponse.data: List<BeautyStyleItem> get() = this.items

/**
 * Configuration getters keep the nullable types, so a flag absent from the payload reads as null,
 * not false.
 */
val BeautyConfiguration.smooth: Boolean? get() = this.skinSmoothingEnabled

val BeautyConfiguration.lipsColor: String? get() = this.lipColorTint

val BeautyConfiguration.eyes: String? get() = this.eyeEnhancementLevel

val BeautyConfiguration.smile: String? get() = this.smileEnhancementLevel

val BeautyConfiguration.teethWhitening: Boolean? get() = this.teethWhiteningEnabled

val BeautyConfiguration.denoise: Boolean? get() = this.noiseReductionEnabled

val BeautyConfiguration.vLine: String? get() = this.vLineEnhancementLevel

val BeautyConfiguration.file: String? get() = this.sourceImagePath

/**
 * Despite the name, this yields the already parsed BeautyConfiguration object, or null, not raw
 * JSON text.
 */
val BeautyStyleItem.metaDataJson: BeautyConfiguration? get() = this.beautyConfiguration

val BeautyStyleItem.thumbnailHome: String? get() = this.homeThumbnailUrl

val BeautyStyleItem.thumbnailBanner: String? get() = this.bannerThumbnailUrl
