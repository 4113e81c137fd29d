package com.elrino.aigenerate.network.repository.beautystyle

import com.elrino.aigenerate.network.model.aistyle.BeautyStyleItem
import com.elrino.aigenerate.network.model.aistyle.BeautyStylesResponse
import com.elrino.aigenerate.network.response.ResponseState

/**
 * Interface for Beauty Style repository
 * Handles beauty style data without local caching
 */
interface BeautyStyleRepository {

    /**
     * Get beauty styles with pagination
     * @param page Page number (starts from 1)
     * @param pageSize Number of items per page
     * @param sort Sort parameter (default: id:asc)
     */
    suspend fun getBeautyStyles(
        page: Int = 1,
        pageSize: Int = 20,
        sort: String = "id:asc"
    ): ResponseState<BeautyStylesResponse, Throwable>

    /**
     * Get visible beauty styles only (filters items by visible = true)
     * @param page Page number (starts from 1)
     * @param pageSize Number of items per page
     * @param sort Sort parameter (default: id:asc)
     */
    suspend fun getVisibleBeautyStyles(
        page: Int = 1,
        pageSize: Int = 20,
        sort: String = "id:asc"
    ): ResponseState<List<BeautyStyleItem>, Throwable>

    /**
     * Get all beauty styles by fetching all pages
     * Automatically loads all pages to get complete data
     * @param onlyVisible Filter only visible items (default: true)
     */
    suspend fun getAllBeautyStylesData(
        onlyVisible: Boolean = true
    ): ResponseState<List<BeautyStyleItem>, Throwable>
}
