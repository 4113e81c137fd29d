/*
 * Plain holder of item counts and a pagination text, with no Gson key annotations; its toString
 * joins them into one sentence.
 */
package com.elrino.aigenerate.network.model.aistyle

data class ResponseSummary(
    val totalItems: Int,
    val visibleItems: Int,
    val completeItems: Int,
    val featuredItems: Int,
    val paginationInfo: String
) {
    override fun toString(): String {
        return buildString {
            append("Response Summary: ")
            append("$totalItems total, ")
            append("$visibleItems visible, ")
            append("$completeItems complete, ")
            append("$featuredItems featured. ")
            // The pagination text is added unchanged after the counts, so 5, 4, 3, 2 with "Showing
            // 1-5 of 5 items" ends "...2 featured. Showing 1-5 of 5 items".
            append(paginationInfo)
        }
    }
}
