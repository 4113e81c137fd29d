/*
 * Writes ad-related debug output to Logcat, plus a Toast for shown ad units, only while AdSdk's
 * isShowMessageTester flag is set. Each call reads that flag from AdSdk.getInstance() when it
 * runs, so changing it affects the next message. Load messages for every ad format go through logD
 * under one shared tag with a format prefix, so a tester can filter by tag.
 */
package com.velririo.ads.helper.extension

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.velririo.ads.ads.AdSdk
import com.velririo.ads.funtion.AdType
import java.util.Locale

object AdDebugLogger {
    const val TAG = "FOR_TESTER"
    const val CONFIG_TAG = "FOR_TESTER_CONFIG"
    const val LOAD_AD_TAG = "FOR_TESTER_LOAD_AD"
    const val PRELOAD_TAG = "FOR_TESTER_PRELOAD"
    const val SHOW_AD_TAG = "FOR_TESTER_SHOW_AD"
    const val ADD_KEY_WORD = "FOR_TESTER_KEY_WORD"
    const val LOAD_FAILURE = "FOR_TESTER_LOAD_FAILURE"

    /**
     * Tags are uppercased with Locale.ROOT so the result does not depend on the device locale; for
     * example "load" becomes "LOAD" even under a Turkish locale.
     */
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        if (AdSdk.getInstance().isShowMessageTester) {
            Log.i(tag.uppercase(Locale.ROOT), message)
        }
    }
    @JvmStatic
    fun logE(tag: String, message: String) {
        if (AdSdk.getInstance().isShowMessageTester) {
            Log.e(tag.uppercase(Locale.ROOT), message)
        }
    }

    @JvmStatic
    fun logLoadNative(message: String) {
        // Example: logLoadNative("ok") logs "Native ad:ok" at debug level under
        // FOR_TESTER_LOAD_AD.
        logD(LOAD_AD_TAG, "Native ad:$message")
    }

    @JvmStatic
    fun logLoadBanner(message: String) {
        logD(LOAD_AD_TAG, "Banner ad:$message")
    }

    @JvmStatic
    fun logLoadInterstitial(message: String) {
        logD(LOAD_AD_TAG, "Interstitial ad:$message")
    }

    @JvmStatic
    fun logLoadAppOpen(message: String) {
        logD(LOAD_AD_TAG, "AppOpen ad:$message")
    }
    @JvmStatic
    fun logLoadReward(message: String) {
        logD(LOAD_AD_TAG, "Reward ad:$message")
    }
    @JvmStatic
    fun logLoadInterstitialReward(message: String) {
        logD(LOAD_AD_TAG, "Interstitial Reward ad:$message")
    }
    @JvmStatic
    fun logD(tag: String, message: String) {
        if (AdSdk.getInstance().isShowMessageTester) {
            Log.d(tag.uppercase(Locale.ROOT), message)
        }
    }
    @JvmStatic
    fun logW(tag: String, message: String) {
        if (AdSdk.getInstance().isShowMessageTester) {
            Log.w(tag.uppercase(Locale.ROOT), message)
        }
    }
    fun log(tag: String, message: String) {
        if (AdSdk.getInstance().isShowMessageTester) {
            Log.e(tag.uppercase(Locale.ROOT), message)
        }
    }
    fun logLoadFailed(adType: AdType, adUnit: String, messageError: String?) {
        if (AdSdk.getInstance().isShowMessageTester) {
            // Uses the tag as it is, without uppercasing; a null messageError appears as the text
            // null.
            Log.e(LOAD_FAILURE, "$adType - $adUnit - $messageError")
        }
    }

    fun showAdUnit(context: Context, adType: AdType, adUnit: String) {
        if (AdSdk.getInstance().isShowMessageTester) {
            Toast.makeText(context, "Showing ad unit: $adUnit for $adType", Toast.LENGTH_SHORT).show()
            Log.e(SHOW_AD_TAG, "$adType - $adUnit")
        }
    }
}
