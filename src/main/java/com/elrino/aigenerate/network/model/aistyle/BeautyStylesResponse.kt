/*
 * Gson-mapped page of beauty styles plus metadata, with query helpers that each filter or group
 * the full items list afresh on every call.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class BeautyStylesResponse(
    @SerializedName("data") val items: List<BeautyStyleItem>,
    @SerializedName("meta") val metadata: ResponseMetadata
) {
    /**
     * Makes three separate filter passes over items, one per count, and takes the pagination text
     * from metadata.
     */
    fun getResponseSummary(): ResponseSummary {
        return ResponseSummary(
            totalItems = items.size,
            visibleItems = getVisibleItems().size,
            completeItems = getCompleteItems().size,
            featuredItems = getFeaturedItems().size,
            paginationInfo = metadata.pagination.paginationSummary
        )
    }

    /**
     * An empty searchTerm matches every item.
     */
    fun filterByName(searchTerm: String, ignoreCase: Boolean = true): List<BeautyStyleItem> {
        return items.filter { it.name.contains(searchTerm, ignoreCase) }
    }

    fun getVisibleItems(): List<BeautyStyleItem> = items.filter { it.isVisible }

    fun getCompleteItems(): List<BeautyStyleItem> = items.filter { it.isComplete() }

    fun getFeaturedItems(): List<BeautyStyleItem> = items.filter { it.hasBeautyFeatures }

    val hasData: Boolean
        get() = items.isNotEmpty()

    /**
     * Keys are locale-formatted creation dates, so items with unparseable createdAt land under
     * today's date.
     */
    fun groupByCreationDate(): Map<String, List<BeautyStyleItem>> {
        return items.groupBy { it.formattedCreationDate }
    }
}
