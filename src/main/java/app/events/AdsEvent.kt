package app.events

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import ads.preload.AdLoadRunner
import app.ads.InterstitialAdManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Ad helpers for screens: the uninstall flow's ad loader, and a back handler for screens that must
 * not be left by system back.
 */
object AdsEvent {

    /**
     * The uninstall flow's ads, loaded while the Uninstall screen shows: its interstitial and the
     * Reason screen's native ad.
     */
    @Composable
    fun rememberInterstitialAdManager(): UninstallAdsLoader {
        val adLoader = koinInject<InterstitialAdManager2>()
        val scope = rememberCoroutineScope()
        return remember(adLoader, scope) { UninstallAdsLoader(adLoader, scope) }
    }

    /**
     * Takes system back while the screen shows and runs [switchInvoker] instead.
     */
    @Composable
    fun Handler(switchInvoker: () -> Any?) {
        BackHandler { switchInvoker() }
    }
}

class UninstallAdsLoader(
    private val adLoader: InterstitialAdManager2,
    private val scope: CoroutineScope,
) {
    fun loadAd(context: Context, activity: ComponentActivity) {
        scope.launch { AdLoadRunner(context, adLoader, activity, 0).invoke(this) }
    }
}
