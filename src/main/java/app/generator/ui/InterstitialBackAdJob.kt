/*
 * Starts loading the back-navigation interstitial through InterstitialAdManager2, but only while
 * showAds is true and that pair of ad units is not already loaded, so repeated runs do not ask for
 * a second load.
 */
package app.generator.ui

import androidx.compose.runtime.MutableState
import app.ads.InterstitialAdManager2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import java.lang.ref.WeakReference
import android.app.Activity

/**
 * Loads the back-navigation interstitial when showAds is true and it is not loaded yet.
 */
internal class InterstitialBackAdJob(
    private val adLoader: InterstitialAdManager2,
    private val activityRef: Activity,
    private val showAds: MutableState<Boolean>
) {
    suspend fun run() {
        val adUnitList = "YOUR_INTER_BACK_HIGH_AD_UNIT_ID" to "YOUR_INTER_BACK_AD_UNIT_ID"
        if (showAds.value && !adLoader.isLoaded(adUnitList)) {
            // The loader receives the activity only through a WeakReference.
            val ref = WeakReference(activityRef)
            val high = RemoteConfigKeys.SHOW_INTER_BACK_HIGH
            val normal = RemoteConfigKeys.SHOW_INTER_BACK
            val adUnitMap = "YOUR_INTER_BACK_HIGH_AD_UNIT_ID"
            val adUnitList = "YOUR_INTER_BACK_AD_UNIT_ID"
            // The success callback is a no-op, so nothing follows a finished load here.
            val fallbackCondition: () -> Unit = {}
            adLoader.loadAdWhenReady(ref, adUnitMap, adUnitList, high, normal, generateSuccess = fallbackCondition)
        }
    }
}
