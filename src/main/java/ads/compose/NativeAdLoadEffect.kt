package ads.compose

import androidx.compose.runtime.MutableState
import app.ads.NativeAdManager2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey
import com.velririo.ads.helper.adnative.NativeAdConfig

/**
 * Writing the state makes composables reading mNativeAdConfig recompose. Primary and fallback keys
 * and ids are passed through unchanged.
 */
suspend fun NativeAdLoadEffect(
    configPrimary: DataKey<Boolean>,
    configFallback: DataKey<Boolean>,
    idPrimary: String,
    idFallback: String,
    layout: Int,
    mNativeAdConfig: MutableState<NativeAdConfig?>
) {
    mNativeAdConfig.value = NativeAdManager2.buildNativeConfig(
        configPrimary,
        configFallback,
        idPrimary,
        idFallback,
        layout
    )
}
