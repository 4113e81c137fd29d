package com.velririo.tutorial.core.ads

import android.content.Context
import com.velririo.ads.ads.AdSdk
import androidx.activity.ComponentActivity
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.ads.appopenad.AdmobAppOpenAd
import com.velririo.ads.ads.appopenad.AppOpenResult
import com.velririo.ads.ads.appopenad.MaxAppOpen
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loading picks the SDK from AdSdk's mediationProvider, while showing picks it from the
 * AppOpenResult subtype, so a result is shown by the SDK that loaded it.
 */
object AppOpenAdManager {

    /**
     * Tải quảng cáo AppOpen dựa vào sự lựa chọn của [AdUnitId].
     *
     * - Nếu là [AdUnitId.AdUnitIdSingle]: gọi [loadAppOpenAd] với adUnitId đơn.
     * - Nếu là [AdUnitId.AdUnitIdDouble]: gọi [loadAppOpenAdHighFloor] với hai adUnitId (ưu tiên cao & thấp).
     *
     * @param activity Activity.
     * @param adUnitId Đối tượng [AdUnitId] chứa một hoặc nhiều id cho quảng cáo AppOpen.
     *
     * @return [AppOpenResult] nếu thành công, null nếu thất bại.
     */
    suspend fun loadAppOpenAd(activity: ComponentActivity, adUnitId: AdUnitId): AppOpenResult? {
        // AdUnitId kinds other than Single and Double return null without starting any load.
        return when (adUnitId) {
            is AdUnitId.AdUnitIdSingle -> {
                loadAppOpenAd(activity, adUnitId.adUnitId)
            }

            is AdUnitId.AdUnitIdDouble -> {
                loadAppOpenAdHighFloor(
                    activity,
                    adUnitId.adUnitIdHighPriority,
                    adUnitId.adUnitIdLowPriority,
                )
            }

            else -> null
        }
    }

    /**
     * Hàm tải quảng cáo AppOpen sử dụng Max/Admob tùy theo SDK Provider cấu hình.
     *
     * @param activity Activity.
     * @param adUnitId ID quảng cáo AppOpen.
     * @return AppOpenResult nếu thành công, null nếu thất bại.
     */
    suspend fun loadAppOpenAd(activity: ComponentActivity, adUnitId: String): AppOpenResult? {
        // The failure message from onAdFailToLoad is dropped and surfaces to the caller only as
        // null.
        return suspendCancellableCoroutine { continuation ->
            loadAppOpenAd(
                context = activity,
                adUnitId = adUnitId,
                onAdLoaded = { result ->
                    continuation.safeResume(result)
                },
                onAdFailToLoad = {
                    continuation.safeResume(null)
                }
            )
        }
    }

    /**
     * Hàm thực thi việc load quảng cáo AppOpen với callback kết quả.
     */
    private fun loadAppOpenAd(
        context: Context,
        adUnitId: String,
        onAdLoaded: (AppOpenResult) -> Unit,
        onAdFailToLoad: (String) -> Unit
    ) {
        // Provider 0 is Admob and 1 is Max; any other value throws.
        when (AdSdk.getInstance().mediationProvider) {
            0 -> {
                AdmobAppOpenAd.loadAdmobAppOpen(context, AdUnit.from(adUnitId), onAdLoaded, onAdFailToLoad)
            }

            1 -> {
                MaxAppOpen.loadMaxAppOpen(
                    context = context,
                    adUnitId = adUnitId,
                    onAdLoaded = onAdLoaded,
                    onAdFailToLoad = onAdFailToLoad,
                )
            }

            else -> {
                // error() throws IllegalStateException inside the suspend block, so the caller
                // gets an exception rather than a null result.
                error("No type for ${AdSdk.getInstance().mediationProvider}")
            }
        }
    }

    /**
     * Load quảng cáo AppOpen Max/Admob với logic high floor rotation:
     *
     * - Load quảng cáo cho adUnitId ưu tiên cao trước.
     * - Nếu thất bại, fallback sang adUnitId ưu tiên phụ.
     * - Nếu đều thất bại thì trả về null.
     *
     * @param activity Activity.
     * @param adUnitIdHighFloor ID quảng cáo ưu tiên cao.
     * @param adUnitIdNormal ID quảng cáo ưu tiên phụ.
     * @return AppOpenResult nếu load thành công từ 1 trong 2 adUnitId, hoặc null nếu đều fail.
     */
    suspend fun loadAppOpenAdHighFloor(
        activity: ComponentActivity,
        adUnitIdHighFloor: String,
        adUnitIdNormal: String
    ): AppOpenResult? {
        // First, try to load ad with high floor ID.
        val resultHighFloor = loadAppOpenAd(activity, adUnitIdHighFloor)

        // The two loads run one after the other, never in parallel, so a failed high-floor load
        // adds its full wait before the normal ID is tried.
        return if (resultHighFloor != null) {
            // Successfully loaded high floor ad.
            resultHighFloor
        } else {
            // Fallback: try to load ad with normal priority ID.
            loadAppOpenAd(activity, adUnitIdNormal)
        }
    }

    /**
     * Hàm hiển thị quảng cáo AppOpen khi Activity ở trạng thái resume.
     *
     * Kích hoạt show quảng cáo AppOpen tương ứng theo provider.
     *
     * @param activity Activity hiển thị quảng cáo.
     * @param appOpenResult Kết quả quảng cáo AppOpen đã load (Admob hoặc Max).
     * @param onAdClick Callback khi quảng cáo bị click.
     * @param onAdImpression Callback khi quảng cáo hiển thị (impression).
     * @param onAdClose Callback khi quảng cáo bị đóng (dismiss).
     * @param onNextAction Callback cho các hành động tiếp theo sau hiển thị hoặc đóng quảng cáo.
     */
    suspend fun showAppOpenAd(
        activity: ComponentActivity,
        appOpenResult: AppOpenResult,
        onAdClick: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        onNextAction: () -> Unit = {},
        onAdClose: () -> Unit = {},
    ) {
        // The Admob or Max show call, and so every callback, runs only when showWhenResume invokes
        // this block.
        activity.showWhenResume {
            dispatchAppOpenResult(
                appOpenResult = appOpenResult,
                activity = activity,
                onAdClick = onAdClick,
                onAdImpression = onAdImpression,
                onNextAction = onNextAction,
                onAdClose = onAdClose,
            )
        }
    }

    private fun dispatchAppOpenResult(
        appOpenResult: AppOpenResult,
        activity: ComponentActivity,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit,
    ) {
        when (appOpenResult) {
            is AppOpenResult.AdmobAppOpen -> {
                // The Admob show call also receives the activity.
                AdmobAppOpenAd.showAdmobAppOpenAd(
                    activity,
                    appOpenResult = appOpenResult,
                    onAdClick = onAdClick,
                    onAdImpression = onAdImpression,
                    onNextAction = onNextAction,
                    onAdClose = onAdClose,
                )
            }

            is AppOpenResult.MaxAppOpen -> {
                // The Max show call is not given the activity.
                MaxAppOpen.showMaxAppOpenAd(
                    appOpenResult = appOpenResult,
                    onAdClick = onAdClick,
                    onAdImpression = onAdImpression,
                    onAdClose = onAdClose,
                    onNextAction = onNextAction,
                )
            }
        }
    }
}
