package com.elrino.aigenerate.usecase

import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.model.aistyle.BeautyStyleItem
import com.elrino.aigenerate.network.model.aistyle.BeautyStylesResponse
import com.elrino.aigenerate.network.repository.beautystyle.BeautyStyleRepository
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger

class BeautyStylesUseCase {
    
    /**
     * Resolved on first use, so ServiceFactory only has to be ready by the first call, not when
     * this class is built.
     */
    private val repository: BeautyStyleRepository by lazy { getRepository() }

    companion object {
        private fun getRepository(): BeautyStyleRepository {
            return ServiceFactory.getService<BeautyStyleRepository>()
        }
    }

    /**
     * Get all visible beauty styles
     * @return ResponseState with list of visible beauty style items or error
     */
    suspend fun getAllVisibleBeautyStyles(): ResponseState<List<BeautyStyleItem>, Throwable> {
        AiServiceLogger.d("BeautyStylesUseCase", "Fetching all visible beauty styles")
        return repository.getAllBeautyStylesData(true)
    }

    /**
     * Get beauty styles with metadata support
     * @param page Page number (default: 1)
     * @param pageSize Items per page (default: 20)
     * @return ResponseState with full beauty styles response
     */
    suspend fun getBeautyStylesWithMeta(
        page: Int = 1,
        pageSize: Int = 20
    ): ResponseState<BeautyStylesResponse, Throwable> {
        AiServiceLogger.d("BeautyStylesUseCase", "Fetching beauty styles with metadata")
        // Both paged calls sort by "id:asc", so page order stays the same across requests.
        return repository.getBeautyStyles(page, pageSize, "id:asc")
    }

    /**
     * Get visible beauty styles with pagination
     * @param page Page number (default: 1)
     * @param pageSize Items per page (default: 20)
     * @return ResponseState with list of visible beauty style items or error
     */
    suspend fun getVisibleBeautyStyles(
        page: Int = 1,
        pageSize: Int = 20
    ): ResponseState<List<BeautyStyleItem>, Throwable> {
        AiServiceLogger.d("BeautyStylesUseCase", "Fetching visible beauty styles - page: $page, pageSize: $pageSize")
        // The default arguments fetch page 1 with 20 items; the page and pageSize values are
        // logged first.
        return repository.getVisibleBeautyStyles(page, pageSize, "id:asc")
    }
}
