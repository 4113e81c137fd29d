package com.velririo.ads.manager

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.velririo.ads.ads.AdSdk
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.ads.appopenad.AdmobAppOpenAd
import com.velririo.ads.ads.appopenad.AppOpenResult
import com.velririo.ads.ads.appopenad.MaxAppOpen
import com.velririo.ads.ads.safeResume
import com.velririo.ads.ads.showWhenResume
import com.velririo.ads.dialog.PrepareLoadingAdsDialog
import com.velririo.ads.funtion.AdType
import com.velririo.ads.helper.extension.AdDebugLogger
import androidx.activity.ComponentActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Picks the mediation provider for each ad unit when loading, and shows a loaded app open ad
 * according to its result type.
 */
object AppOpenAdManager {

    private fun logLoadAppOpen(message: String) {
        AdDebugLogger.logLoadAppOpen(message)
    }

    /**
     * Loads an app open ad.
     *
     * @param activity        the activity to load the ad with.
     * @param adUnitId        the ad unit to load the ad for.
     * @param timeoutInMillis the time to wait for the ad before giving up with null.
     */
    @JvmOverloads
    suspend fun loadAppOpenAd(
        activity: ComponentActivity,
        adUnitId: AdUnit,
        timeoutInMillis: Long = 30000L
    ): AppOpenResult? = withTimeoutOrNull(timeoutInMillis) {
        // A callback may fire after the timeout has already cancelled this continuation, so both
        // paths resume through safeResume instead of resume.
        suspendCancellableCoroutine<AppOpenResult?> { continuation ->
            loadAppOpenAd(
                activity,
                adUnitId,
                { result ->
                    logLoadAppOpen("Ad with id($adUnitId) has loaded with result: $result")
                    continuation.safeResume(result)
                },
                { error ->
                    logLoadAppOpen("Ad with id($adUnitId) has load error with result: $error")
                    // A load error resumes with null, so callers cannot tell it apart from a
                    // timeout. The high-floor fallback relies on this null.
                    continuation.safeResume(null)
                }
            )
        }
    }

    /**
     * Loads an app open ad.
     *
     * @param activity        the activity to load the ad with.
     * @param adUnitId        the ad unit ID to load the ad for.
     * @param timeoutInMillis the time to wait for the ad before giving up with null.
     */
    suspend fun loadAppOpenAd(
        activity: ComponentActivity,
        adUnitId: String,
        timeoutInMillis: Long = 30000L
    ): AppOpenResult? = loadAppOpenAd(activity, AdUnit.from(adUnitId), timeoutInMillis)

    /**
     * Loads an app open ad.
     *
     * @param adUnit            the ad unit to load the ad for.
     * @param onAdLoaded        the callback to run when the ad is loaded.
     * @param onAdFailToLoad    the callback to run when the ad fails to load.
     */
    private fun loadAppOpenAd(
        context: Context,
        adUnit: AdUnit,
        onAdLoaded: (AppOpenResult) -> Unit,
        onAdFailToLoad: (String) -> Unit
    ) {
        logLoadAppOpen("Ad with id(${adUnit.adUnitId}) starting load ad ...")
        // Provider 1 routes to MAX and 0 to AdMob. Any other value fails at once through
        // onAdFailToLoad, so the suspend caller gets null without waiting out the timeout.
        when (AdSdk.getInstance().getMediationProviderByID(adUnit.adUnitId)) {
            1 -> MaxAppOpen.loadMaxAppOpen(
                context, adUnit.adUnitId, onAdLoaded, onAdFailToLoad
            )

            0 -> AdmobAppOpenAd.loadAdmobAppOpen(
                context,
                adUnit, onAdLoaded, onAdFailToLoad
            )

            else -> onAdFailToLoad(
                "No type provider for ${AdSdk.getInstance().mediationProvider}"
            )
        }
    }

    /**
     * Loads an app open ad.
     *
     * @param adUnitIdHighFloor    the high floor ad unit ID to load the ad for.
     * @param adUnitIdNormal       the normal ad unit ID for fill when ad high floor not exist.
     */
    suspend fun loadAppOpenAdHighFloor(
        activity: ComponentActivity,
        adUnitIdHighFloor: String,
        adUnitIdNormal: String
    ): AppOpenResult? = loadAppOpenAdHighFloor(
        activity,
        AdUnit.from(adUnitIdHighFloor), AdUnit.from(adUnitIdNormal)
    )

    /**
     * Loads an app open ad.
     *
     * @param adUnitIdHighFloor    the high floor ad unit ID to load the ad for.
     * @param adUnitIdNormal       the normal ad unit ID for fill when ad high floor not exist.
     */
    suspend fun loadAppOpenAdHighFloor(
        activity: ComponentActivity,
        adUnitIdHighFloor: AdUnit,
        adUnitIdNormal: AdUnit
    ): AppOpenResult? {
        // Loads run one after the other. The normal unit is requested only after the high floor
        // returns null. With the default 30000 ms timeout, the worst case is two timeouts, about
        // 60000 ms.
        val highFloor = loadAppOpenAd(activity, adUnitIdHighFloor)
        return highFloor ?: loadAppOpenAd(activity, adUnitIdNormal)
    }

    /**
     * Shows a loaded app open ad behind a loading dialog once the activity is resumed.
     *
     * @param activity      the activity to show the ad in.
     * @param appOpenResult the loaded ad to show.
     * @param onAdClose     runs when the ad closes; the loading dialog is dismissed afterwards.
     */
    fun showAppOpenAd(
        activity: ComponentActivity,
        appOpenResult: AppOpenResult,
        onAdClick: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        onNextAction: () -> Unit = {},
        onAdClose: () -> Unit = {}
    ) {
        // Running in lifecycleScope means the resume wait and the delay are cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            val dialog = PrepareLoadingAdsDialog(activity)
            // The dialog and the ad are shown only while the activity is resumed.
            activity.showWhenResume {
                dialog.show()
                // The loading dialog stays visible for 800 ms before the ad is shown.
                delay(800)
                when (appOpenResult) {
                    is AppOpenResult.AdmobAppOpen -> {
                        AdDebugLogger.showAdUnit(
                            activity, AdType.APP_OPEN,
                            appOpenResult.appOpenAd.adUnitId
                        )
                        AdmobAppOpenAd.showAdmobAppOpenAd(
                            activity,
                            appOpenResult,
                            onAdClick,
                            onAdImpression,
                            onNextAction,
                            {
                                // onAdClose runs before the dialog is dismissed, so the dialog
                                // still covers the screen while it runs.
                                onAdClose.invoke()
                                // The dialog may already have been dismissed elsewhere, so it is
                                // checked before dismissing.
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                        )
                    }

                    is AppOpenResult.MaxAppOpen -> {
                        AdDebugLogger.showAdUnit(
                            activity, AdType.APP_OPEN,
                            appOpenResult.appOpenAd.adUnitId
                        )
                        MaxAppOpen.showMaxAppOpenAd(
                            appOpenResult,
                            onAdClick,
                            onAdImpression,
                            onNextAction,
                            {
                                onAdClose.invoke()
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
