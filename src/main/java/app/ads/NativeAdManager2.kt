/*
 * Builds native ad settings from two remote flags and the purchase state, then asks the native
 * preload helper to fetch ads under a key. buildNativeConfig picks one of three configs: a
 * high-floor config with both ids, a single-id config, or a config with both booleans false.
 * preloadNativeAd does nothing when the key already has preloaded ads or the config disallows ads.
 * loadNativeAd is the one-ad shortcut with a default layout.
 */
package app.ads

import android.content.Context
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import kotlinx.coroutines.flow.first
import org.koin.java.KoinJavaComponent
import app.data.ApiClient

object NativeAdManager2 {
    /**
     * Resolved lazily through Koin the first time value is read, not when the object is created.
     */
    private val appUtilRx = KoinJavaComponent.inject<ApiClient>(ApiClient::class.java)
suspend fun buildNativeConfig(
    keyHighPriority: DataKey<Boolean>,
    keyNormal: DataKey<Boolean>,
    idHighPriority: String,
    idNormal: String,
    layout: Int
): NativeAdConfig {
    val remoteConfigRepository = appUtilRx.value
    val canShowHigh = remoteConfigRepository.observeValue(keyHighPriority).first()
    val canShowNormal = remoteConfigRepository.observeValue(keyNormal).first()
    val isPurchased = AppPurchase.getInstance().isPurchased()

    val effectiveCanShowHigh = canShowHigh && !isPurchased
    val effectiveCanShowNormal = canShowNormal && !isPurchased

    // Example: high flag true, normal flag false and no purchase gives a single-id config on
    // idHighPriority. Any purchase makes both effective flags false and lands in the else branch.
    return when {
        effectiveCanShowHigh && effectiveCanShowNormal ->
            NativeAdHighFloorConfig(idHighPriority, idNormal, true, true, layout)

        effectiveCanShowHigh ->
            NativeAdConfig(idHighPriority, true, true, layout)

        effectiveCanShowNormal ->
            NativeAdConfig(idNormal, true, true, layout)

        else ->
            NativeAdConfig(idNormal, false, false, layout)
    }
}
suspend fun loadNativeAd(
    context: Context,
    keyHighPriority: DataKey.BooleanKey,
    keyNormal: DataKey.BooleanKey,
    idHighPriority: String,
    idNormal: String,
    key: String,
    layout: Int = R.layout.layout_ad_native_lfo_1
) {
    preloadNativeAd(
        context,
        keyHighPriority,
        keyNormal,
        idHighPriority,
        idNormal,
        key,
        layout,
        1
    )
}
suspend fun preloadNativeAd(
    context: Context,
    keyHighPriority: DataKey<Boolean>,
    keyNormal: DataKey<Boolean>,
    idHighPriority: String,
    idNormal: String,
    key: String,
    layout: Int,
    quantity: Int
) {
    // This check runs before any remote lookup, so a key that is already preloaded costs no flow
    // reads.
    if (NativeAdPreload.getInstance().isPreloadAvailable(key)) return

    val nativeConfig = buildNativeConfig(
        keyHighPriority,
        keyNormal,
        idHighPriority,
        idNormal,
        layout
    )

    if (!nativeConfig.canShowAds) return

    NativeAdPreload.getInstance().preloadWithKey(
        key,
        context,
        nativeConfig,
        quantity
    )
}
}
