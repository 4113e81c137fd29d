package com.elrino.aigenerate.network.repository.texttoimage

import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions

/**
 * Null when the service returns no path or any step fails.
 */
interface TextToImageGeneratorRepository {
    /** Returns path of image on device */
    suspend fun generateImageFromText(options: TextToImageOptions): String?
}
