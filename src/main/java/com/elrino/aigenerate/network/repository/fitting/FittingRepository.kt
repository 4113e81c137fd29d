/*
 * Declares a suspend call that fits a clothing image of a given type onto a person image, both
 * passed as paths.
 */
package com.elrino.aigenerate.network.repository.fitting

import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface FittingRepository {
    suspend fun fittingImage(
        inputImagePath : String,
        clotheImagePath : String,
        clotheType : String
    ) : ResponseState<File, Throwable>

}
