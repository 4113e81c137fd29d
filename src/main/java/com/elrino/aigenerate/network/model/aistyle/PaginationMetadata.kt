/*
 * Gson model for a response's pagination block that maps the short JSON keys to descriptive names
 * and recomputes the navigation and display values on every read.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class PaginationMetadata(
    @SerializedName("page")
    val currentPage: Int,

    @SerializedName("pageSize")
    val itemsPerPage: Int,

    @SerializedName("pageCount")
    val totalPages: Int,

    @SerializedName("total")
    val totalItems: Int
) {
    val hasNextPage: Boolean
        get() = currentPage < totalPages

    val hasPreviousPage: Boolean
        get() = currentPage > 1

    val nextPage: Int?
        get() = if (hasNextPage) currentPage + 1 else null

    val previousPage: Int?
        get() = if (hasPreviousPage) currentPage - 1 else null

    val currentPageItemRange: IntRange
        get() {
            val startItem = (currentPage - 1) * itemsPerPage + 1
            // Caps the end at totalItems: page 3 with 10 per page and 25 items gives 21..25, while
            // page 4 gives 31..25, which is empty.
            val endItem = minOf(currentPage * itemsPerPage, totalItems)
            return startItem..endItem
        }

    val paginationSummary: String
        get() {
            val range = currentPageItemRange
            // An empty range, such as a page past the end, reports zero shown instead of a
            // reversed span.
            return if (range.isEmpty()) "Showing 0 of $totalItems items" else "Showing ${range.first}-${range.last} of $totalItems items"
        }
}
