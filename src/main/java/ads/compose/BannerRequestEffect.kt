package ads.compose

import android.util.Log
import androidx.compose.runtime.MutableState
import com.velririo.ads.compose.banner.BannerAdUiConfig

suspend fun BannerRequestEffect(
    autoRequest: Boolean,
    onShown: () -> Unit,
    adConfig: BannerAdUiConfig,
    isRequestedInitially: MutableState<Boolean>
) {
    // The flag limits the initial request to one per remembered state, even when the effect
    // restarts with new keys.
    if (!isRequestedInitially.value && autoRequest) {
        Log.d("Banner_ad: ", "HAS REACHED HERE")
        onShown.invoke()
        adConfig.requestAds()
        Log.d("Banner_ad: ", "requesting ads")
        isRequestedInitially.value = true
    }
}
