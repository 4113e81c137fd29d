/*
 * Derives onboarding native-ad decisions from remote config flags, checks preload state in the
 * NativeAdPreload singleton by key, and starts preloads for onboarding screens. Each enable flag
 * is recomputed from vslTemplate4RemoteConfig on every read, so it follows the current remote
 * values rather than a snapshot. Preload helpers build a config through NativeOBConfig and hand it
 * to preloadFO, while readiness helpers query the same singleton with hard-coded string keys. The
 * two double-ID methods wait for the priority key's result before deciding whether to preload the
 * normal key.
 */
package com.velririo.tutorial.vsltemplate4.admanager.nativead.ob

import android.app.Activity
import android.util.Log

import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.preloadFO
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

/**
 * Because this is an object, its private showed flags and isExecutedPreloadNativeOB1 are single
 * process-wide values shared by every caller.
 */
object NativeOBUtils {
    /**
     * True when any OB1 high-floor flag or the plain OB1 flag is on; for example, if only
     * obShowNativeHigh2OB1 is true, both this and isEnableNativeOB1HighFloor are true.
     */
    val isEnableNativeOB1: Boolean
        get() = this.isEnableNativeOB1HighFloor ||
                vslTemplate4RemoteConfig.obShowNativeOb1

    val isEnableNativeOB1HighFloor: Boolean
        get() = vslTemplate4RemoteConfig.obShowNativeHighOB1 ||
                vslTemplate4RemoteConfig.obShowNativeHigh1OB1 ||
                vslTemplate4RemoteConfig.obShowNativeHigh2OB1

    /**
     * Combines the OB3 high flags, the all-price full-screen flag and both OB5 flags, so turning
     * on only obShowNativeOb5 enables this while isEnableNativeOB3 stays off.
     */
    val isEnableNativeOB2: Boolean
        get() = isEnableNativeOB3High ||
                vslTemplate4RemoteConfig.obShowNativeAllPriceOBFullScr ||
                vslTemplate4RemoteConfig.obShowNativeOb5 ||
                vslTemplate4RemoteConfig.obShowNativeHighOB5

    val isEnableNativeOB3: Boolean
        get() = isEnableNativeOB3High ||
                vslTemplate4RemoteConfig.obShowNativeAllPriceOBFullScr

    /**
     * True for any of the three high full-screen flags; the all-price flag is added only in
     * isEnableNativeOB3.
     */
    val isEnableNativeOB3High: Boolean
        get() =
            vslTemplate4RemoteConfig.obShowNativeHighOBFullScr ||
                    vslTemplate4RemoteConfig.obShowNativeHighOBFullScr1 ||
                    vslTemplate4RemoteConfig.obShowNativeHighOBFullScr2

    /**
     * Uses the same six flags as isEnableNativeOB2, written out one by one instead of going
     * through isEnableNativeOB3High.
     */
    val isEnableNativeOB5: Boolean
        get() = vslTemplate4RemoteConfig.obShowNativeHighOB5 ||
                vslTemplate4RemoteConfig.obShowNativeOb5 ||
                vslTemplate4RemoteConfig.obShowNativeHighOBFullScr ||
                vslTemplate4RemoteConfig.obShowNativeHighOBFullScr1 ||
                vslTemplate4RemoteConfig.obShowNativeHighOBFullScr2 ||
                vslTemplate4RemoteConfig.obShowNativeAllPriceOBFullScr

    /**
     * Starts false, and nothing in this object reads or changes it.
     */
    var isExecutedPreloadNativeOB1: Boolean = false

    /**
     * Each showed flag starts false, changes only through its matching setter, and is exposed
     * read-only by the isOB3Showed getters.
     */
    private var isOB3HighFloor1Showed: Boolean = false
    private var isOB3HighFloor2Showed: Boolean = false
    private var isOB3HighFloorShowed: Boolean = false
    private var isOB3AllPriceShowed: Boolean = false

    /**
     * Delegates to isPreloadAvailable on the singleton; unlike isPreloadNativeReady, it does not
     * look at the ad buffer.
     */
    private fun isPreloadNativeExecuted(preloadKey: String): Boolean {
        val nativeAdPreload = NativeAdPreload.getInstance()
        return nativeAdPreload.isPreloadAvailable(preloadKey)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside listOnboarding, and ClassCastException
     * if that entry is not an IOnboardingData.
     */
    fun getLayoutNativeAdIdByIndex(index: Int): Int {
        val nativeAdConfig =
            (VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index] as OnboardingConfig.IOnboardingData).nativeAdConfig
        // Indices 0, 1 and 3 pass a remote layout value to getLayoutId; index 2 and every other
        // index use the no-argument overload.
        return when (index) {
            0 -> nativeAdConfig.getLayoutId(vslTemplate4RemoteConfig.ob1LayoutNativeAd)

            1 -> nativeAdConfig.getLayoutId(vslTemplate4RemoteConfig.ob2LayoutNativeAd)

            3 -> nativeAdConfig.getLayoutId(vslTemplate4RemoteConfig.ob4LayoutNativeAd)

            else -> nativeAdConfig.getLayoutId()
        }
    }

    val isOB3ShowedHighFloorAds: Boolean
        get() = isOB3HighFloorShowed

    val isOB3ShowedHighFloor1Ads: Boolean
        get() = isOB3HighFloor1Showed

    val isOB3ShowedHighFloor2Ads: Boolean
        get() = isOB3HighFloor2Showed

    val isOB3ShowedAllPriceAds: Boolean
        get() = isOB3AllPriceShowed

    /**
     * True when any of the four full-screen keys or either OB5 key reports available, so a
     * full-screen preload alone makes both this and isNativeOB3PreloadAvailable true.
     */
    fun isNativeOB5PreloadAvailable(): Boolean {
        return isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
                isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
                isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ||
                isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE") ||
                isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB5_2FLOOR") ||
                isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB5_ALL_PRICE")
    }

    fun isNativeOB3PreloadAvailable(): Boolean {
        return isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
                isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
                isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ||
                isPreloadNativeExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }

    fun preloadNativeContentByIndex(activity: Activity, index: Int) {
        val nativeAdConfig =
            (VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index] as OnboardingConfig.IOnboardingData).nativeAdConfig

        // An empty nativeAdIds list yields a null config, which is still passed to preloadFO.
        val config = if (nativeAdConfig.nativeAdIds.isEmpty()) {
            null
        } else {
            NativeOBConfig.getNativeConfigOBContentByIndex(
                index, nativeAdConfig.nativeAdIds, getLayoutNativeAdIdByIndex(index)
            )
        }

        // The same index picks both the onboarding entry and, through getLayoutNativeAdIdByIndex,
        // its layout, so both come from one listOnboarding item.
        NativeAdPreload.getInstance().preloadFO(activity, config)
    }

    fun isPreloadNativeInProgress(preloadKey: String): Boolean {
        val nativeAdPreload = NativeAdPreload.getInstance()
        val executor = nativeAdPreload.getPreloadExecutorByKey(preloadKey)
        // A key with no registered executor counts as not in progress.
        return executor?.isInProgress() ?: false
    }

    /**
     * Returns AdUtils.isPreloadFailed over the two OB1 high-floor keys; the third key is checked
     * only in isPreloadOB1NativeHighFloorReady.
     */
    fun isPreloadOB1Native2HighestIDReady(): Boolean {
        return AdUtils.isPreloadFailed(
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
        )
    }

    fun isPreloadOB2Native(): Boolean {
        return AdUtils.isPreloadFailed("PRELOAD_KEY_OB_CONTENT_BY_INDEX_2")
    }

    fun isPreloadOB1NativeHighFloorReady(): Boolean {
        return AdUtils.isPreloadFailed(
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1",
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"
        )
    }

    /**
     * True as soon as any one of the three high-floor buffers holds an ad; the all-price key is
     * not checked here.
     */
    fun isPreloadOB3NativeHighFloorReady(): Boolean {
        return isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
    }

    fun isPreloadLF02nativeHighFloorReady(): Boolean {
        return isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") ||
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
    }

    /**
     * The keys are checked in order, and the first in-progress key ends the check.
     */
    fun isPreloadOB3NativeHighFloorInProgress(): Boolean {
        return isPreloadNativeInProgress(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
        ) || isPreloadNativeInProgress(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
        ) || isPreloadNativeInProgress(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
        )
    }

    /**
     * Returns AdUtils.isPreloadFailed for the first two full-screen keys, while
     * isPreloadOB3NativeIDReady also includes the third and the all-price key.
     */
    fun isPreloadOB3Native2HighestIDReady(): Boolean {
        return AdUtils.isPreloadFailed(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
        )
    }

    fun isPreloadOB3NativeIDReady(): Boolean {
        return AdUtils.isPreloadFailed(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
        )
    }

    /**
     * Like isPreloadOB2Native, passes a single content-by-index key to AdUtils.isPreloadFailed.
     */
    fun isPreloadOB4NativeIDReady(): Boolean {
        return AdUtils.isPreloadFailed("PRELOAD_KEY_OB_CONTENT_BY_INDEX_4")
    }

    /**
     * Unlike the checks around it, this calls AdUtils.isPreloadReady, over the same four
     * full-screen keys as isPreloadOB3NativeIDReady.
     */
    fun isPreloadOB5NativeIDReady(): Boolean {
        return AdUtils.isPreloadReady(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
        )
    }

    fun setOB3HighFloorShowed(showed: Boolean) {
        isOB3HighFloorShowed = showed
    }

    fun setOB3HighFloor1Showed(showed: Boolean) {
        isOB3HighFloor1Showed = showed
    }

    fun setOB3HighFloor2Showed(showed: Boolean) {
        isOB3HighFloor2Showed = showed
    }

    fun setOB3AllPriceShowed(showed: Boolean) {
        isOB3AllPriceShowed = showed
    }

    /**
     * Ready means the buffer for the key is non-empty at the moment of the call.
     */
    fun isPreloadNativeReady(preloadKey: String): Boolean {
        val nativeAdPreload = NativeAdPreload.getInstance()
        return !nativeAdPreload.getNativeAdBuffer(preloadKey).isEmpty()
    }

    /**
     * Preloads OB3 native ads for two keys, the priority key first.
     * The normal key is preloaded only when the priority key cannot show ads
     * or its ad fails to load.
     */
    suspend fun preloadNativeOB3DoubleIds(activity: Activity, priorityKey: String, normalKey: String) {
        // Both configs are read first so their canShowAd values decide which of the three branches
        // runs; when both are false, nothing is preloaded.
        val config1 = NativeOBConfig.getAdOB3SingleConfigWithKey(priorityKey) // treated as Priority (ID 1)
        val config2 = NativeOBConfig.getAdOB3SingleConfigWithKey(normalKey) // treated as Normal (ID 2)

        if (config1.canShowAd && !config2.canShowAd) {
            // Case 1: Only ID 1 can show ads
            preloadNativeOB3SingleId(activity, priorityKey)
        } else if (config1.canShowAd && config2.canShowAd) {
            // Case 2: Both can show ads - preload ID 1 first, then ID 2 if ID 1 fails
            preloadNativeOB3SingleId(activity, priorityKey)
            val nativeAdPreload = NativeAdPreload.getInstance()
            // The fallback depends on the value returned here, so the normal key is preloaded only
            // after the priority key's result is known.
            val resultId1 = nativeAdPreload.getOrAwaitAdNative(priorityKey)

            // Example: with both canShowAd true, a result that is not Loaded, or is Loaded with a
            // null nativeAd, leads to preloading normalKey; a Loaded result with an ad stops here.
            if (resultId1 !is NativeResult.Loaded || resultId1.nativeAd == null) {
                // ID 1 failed to load, try ID 2
                Log.d(
                    "NativeAd",
                    "KEY[$normalKey] preloadNativeOB3DoubleIds: "
                )
                // The log line carries only the normal key and the method name.
                preloadNativeOB3SingleId(activity, normalKey)
            }
        } else if (!config1.canShowAd && config2.canShowAd) {
            // Case 3: Only ID 2 can show ads
            preloadNativeOB3SingleId(activity, normalKey)
        }
    }

    /**
     * Builds the config from the key alone and preloads it at once without checking canShowAd; the
     * double-ID caller makes that check.
     */
    fun preloadNativeOB3SingleId(activity: Activity, key: String) {
        val config = NativeOBConfig.getAdOB3SingleConfigWithKey(key)

        NativeAdPreload.getInstance().preloadFO(activity, config)
    }

    /**
     * Logic preload Native Ads cho 2 ID (ưu tiên ID 1)
     *
     * Trường hợp 1: Chỉ ID 1 (ưu tiên) có thể show ads
     *   → Chỉ preload ID 1
     *
     * Trường hợp 2: ID 1 và ID 2 đều có thể show ads
     *   → Preload ID 1 trước
     *   → Nếu ID 1 load fail thì preload ID 2
     *
     * Trường hợp 3: Chỉ ID 2 (chính) có thể show ads
     *   → Chỉ preload ID 2
     */
    suspend fun preloadNativeOB1DoubleIds(
        activity: Activity, priorityKey: String, normalKey: String
    ) {
        // Lấy config cho từng ID
        val config1 = NativeOBConfig.getAdOB1SingleConfigWithKey(priorityKey) // ID 1 - ưu tiên
        val config2 = NativeOBConfig.getAdOB1SingleConfigWithKey(normalKey) // ID 2 - chính

        // Makes the same three-branch choice as the OB3 version, but with configs from
        // getAdOB1SingleConfigWithKey; for example, priority false and normal true goes straight
        // to the normal key without waiting.
        if (config1.canShowAd && !config2.canShowAd) {
            // Trường hợp 1: Chỉ ID 1 (ưu tiên) có thể show ads - preload chỉ ID 1
            preloadNativeOB1SingleId(activity, priorityKey)
        } else if (config1.canShowAd && config2.canShowAd) {
            // Trường hợp 2: Cả 2 ID đều có thể show ads
            // Preload ID 1 trước
            preloadNativeOB1SingleId(activity, priorityKey)
            val nativeAdPreload = NativeAdPreload.getInstance()
            // Preloading normalKey can begin only after this call returns the priority key's
            // outcome.
            val resultId1 = nativeAdPreload.getOrAwaitAdNative(priorityKey)

            if (resultId1 !is NativeResult.Loaded || resultId1.nativeAd == null) {
                // ID 1 load không thành công - preload ID 2
                preloadNativeOB1SingleId(activity, normalKey)
            }
        } else if (!config1.canShowAd && config2.canShowAd) {
            // Trường hợp 3: preload ID 2
            preloadNativeOB1SingleId(activity, normalKey)
        } // Case 4: !config1.canShowAd && !config2.canShowAd - bỏ qua vì không có ads show
    }

    /**
     * Preload 1 Native Ad OB1 theo key cụ thể
     */
    fun preloadNativeOB1SingleId(activity: Activity, key: String) {
        // Mirrors preloadNativeOB3SingleId with the OB1 config source; canShowAd is not checked
        // here.
        val config = NativeOBConfig.getAdOB1SingleConfigWithKey(key)

        NativeAdPreload.getInstance().preloadFO(activity, config)
    }
}
