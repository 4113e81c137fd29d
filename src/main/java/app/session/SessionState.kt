package app.session

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Values held for the running session.
 */
object SessionState {
    /** Rewarded ads a free user watches per generation; starts at the remote-config default. */
    val adsPerGeneration = MutableStateFlow(RemoteConfigKeys.ADS_PER_IMAGE_GENERATE.default)
}
