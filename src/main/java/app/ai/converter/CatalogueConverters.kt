package app.ai.converter

import kotlinx.serialization.json.Json

/**
 * Decoders for the remote-config catalogues. Unknown keys are skipped, so a catalogue that gains a
 * field still decodes.
 */
object ImageToImageConverters {
    val json = Json { ignoreUnknownKeys = true }
}

object ImageToVideoConverters {
    val json = Json { ignoreUnknownKeys = true }
}

object TextToImageConverters {
    val json = Json { ignoreUnknownKeys = true }
}

object ThumbnailBannerConverters {
    val json = Json { ignoreUnknownKeys = true }
}
