/*
 * Reads three generation limits from the view model's preferences, taking the first value each
 * flow emits, and writes them into the TextToImageState through a compare-and-set retry loop.
 */
package app.generator.ui

import app.ads.events.TextToImageState
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.flow.first

/**
 * Reads the generation limits from remote config and copies them into the screen state.
 */
internal class CreditsRefreshJob(
    private val viewModel: OpenTemplate
) {
    suspend fun run() {
        val adsPerImgKey = RemoteConfigKeys.ADS_PER_IMAGE_GENERATE
        val freeGenKey = RemoteConfigKeys.IMAGE_GENERATION_SUCCESS_TIME
        val autoFreeKey = RemoteConfigKeys.AUTO_FREE_GENERATE
        val adsConfig = viewModel.preferences.getInt(adsPerImgKey).first()
        val freeGenCount = viewModel.preferences.getInt(freeGenKey).first()
        val autoFreeGen = viewModel.preferences.getBoolean(autoFreeKey).first()
        // The loop repeats until compareAndSet succeeds, so if the state changes between the read
        // and the write, the copy is rebuilt from currentState() and tried again.
        do {
            val currentState = viewModel.state.value
        } while (!viewModel.state.compareAndSet(currentState,
            (viewModel.currentState() as TextToImageState).copy(
                remainingAds = adsConfig,
                generationSuccessCount = freeGenCount,
                autoFreeGenerate = autoFreeGen)))
    }
}
