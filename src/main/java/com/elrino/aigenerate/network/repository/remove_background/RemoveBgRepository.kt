package com.elrino.aigenerate.network.repository.remove_background

import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

/**
 * Repository interface for remove background operations.
 */
interface RemoveBgRepository {
    /**
     * Process remove background with AI.
     *
     * @param pathImageOrigin Path to the input image file
     * @return ResponseState containing the remove background result image file on success, or Throwable on failure
     */
    suspend fun genRemoveBgAi(
        pathImageOrigin: String
    ): ResponseState<File, Throwable>
}
