package com.elrino.aigenerate.network.model.aistyle

/**
 * Domain object cho thumbnail URLs
 */
data class ThumbnailUrls(
    val home: String?,
    val banner: String?
) {
    /**
     * Kiểm tra có thumbnail nào không
     */
    val hasAnyThumbnail: Boolean
        get() = !home.isNullOrEmpty() || !banner.isNullOrEmpty()

    /**
     * Kiểm tra có đủ cả 2 loại thumbnail không
     */
    val hasAllThumbnails: Boolean
        get() = !home.isNullOrEmpty() && !banner.isNullOrEmpty()

    /**
     * Lấy thumbnail ưu tiên (home > banner)
     */
    val primaryUrl: String?
        get() = home?.takeIf { it.isNotEmpty() } ?: banner
}
