/*
 * Gson-mapped record of one beauty style whose derived getters recompute on every access from the
 * stored fields. Date getters pass the ISO strings through parseIsoDate, and feature checks
 * delegate to the optional BeautyConfiguration, treating its absence as no features.
 */
package com.elrino.aigenerate.network.model.aistyle

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.google.gson.annotations.SerializedName

data class BeautyStyleItem(
    @SerializedName("id") val id: String,
    @SerializedName("documentId") val documentId: String,
    @SerializedName("name") val name: String,
    @SerializedName("isShow") val isVisible: Boolean,
    @SerializedName("metaDataJson") val beautyConfiguration: BeautyConfiguration?,
    @SerializedName("thumbnailHome") val homeThumbnailUrl: String?,
    @SerializedName("thumbnailBanner") val bannerThumbnailUrl: String?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("publishedAt") val publishedAt: String?
) {
    val featureSummary: String
        get() = beautyConfiguration?.getFeatureSummary() ?: "No features"

    val hasBeautyFeatures: Boolean
        get() = beautyConfiguration?.hasAnyFeatures == true

    val thumbnailUrls: ThumbnailUrls
        get() = ThumbnailUrls(homeThumbnailUrl, bannerThumbnailUrl)

    val formattedCreationDate: String
        get() = try {
            // Since parseIsoDate returns the current time on bad input, an unreadable createdAt
            // shows today's date here; the take(10) branch only runs if something in this block
            // throws.
            val date = parseIsoDate(createdAt)
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            formatter.format(date)
        } catch (_: Exception) {
            createdAt.take(10)
        }

    val timestamps: StyleTimestamps
        get() {
            val created = parseIsoDate(createdAt)
            val updated = parseIsoDate(updatedAt)
            // A null publishedAt stays null, while an unparseable one, like the other two, becomes
            // the current time.
            val published = publishedAt?.let(::parseIsoDate)
            return StyleTimestamps(created, updated, published)
        }

    fun isComplete(): Boolean {
        return !name.isBlank() && !id.isBlank() && !homeThumbnailUrl.isNullOrBlank()
    }

    companion object {
        // Parses an ISO-8601 UTC timestamp; falls back to the current time when parsing fails.
        private fun parseIsoDate(value: String): Date {
            return try {
                // A new formatter per call avoids sharing SimpleDateFormat, which is not
                // thread-safe; input lacking the three-digit millis or the trailing Z falls to the
                // catch.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                formatter.parse(value) ?: Date()
            } catch (_: Exception) {
                Date()
            }
        }
    }
}
