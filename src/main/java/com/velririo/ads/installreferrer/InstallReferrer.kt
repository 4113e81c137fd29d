/*
 * Reports app install attribution to Firebase Analytics from two sources. The Adjust path asks
 * Adjust for the Google Play install referrer and logs it once, then persists a done flag in
 * shared preferences. The AppsFlyer path logs every conversion field, but only on first launch.
 */
package com.velririo.ads.installreferrer

import android.content.Context
import android.util.Log
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.GooglePlayInstallReferrerDetails
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener
import com.velririo.ads.event.FirebaseAnalyticsUtil
import com.velririo.ads.util.SharePreferenceUtils

object InstallReferrer {
    private const val TAG = "InstallReferrer"
    private const val ADJUST_EVENT_NAME = "tracking_install_adjust"
    private const val AF_EVENT_NAME = "tracking_install_af"

    /**
     * Returns at once when the flag is set; only a successful read sets it, so a failed lookup is
     * retried on the next call.
     */
    fun registerGoogleInstallByAdjust(context: Context) {
        if (SharePreferenceUtils.trackingInstallReferrerDone(context)) {
            return
        }

        Adjust.getGooglePlayInstallReferrer(
            context.applicationContext,
            object : OnGooglePlayInstallReferrerReadListener {
                override fun onInstallReferrerRead(details: GooglePlayInstallReferrerDetails) {
                    Log.i(TAG, "onInstallReferrerRead: ${details.installReferrer}")
                    Log.i(TAG, "onInstallReferrerRead: ${details.installVersion}")

                    val bundle = Bundle()
                    bundle.putString("referrer", details.installReferrer)
                    bundle.putString("version", details.installVersion)
                    FirebaseAnalyticsUtil.logEventTracking(ADJUST_EVENT_NAME, bundle)

                    // Set after logging, so the event is sent before the flag blocks future calls.
                    SharePreferenceUtils.setTrackingInstallReferrerDone(context, true)
                }

                // Leaves the done flag unset and logs a failure event with no parameters.
                override fun onFail(message: String) {
                    FirebaseAnalyticsUtil.logEventTracking("tracking_install_fail", null)
                }
            }
        )
    }

    fun registerInstallByAppsFly(conversionData: MutableMap<String, Any?>?, context: Context) {
        try {
            val bundle = Bundle()

            // Throws if the map is null or the key is missing or not a Boolean; the catch below
            // then logs tracking_install_fail with the message. Once this cast succeeds,
            // conversionData is smart-cast to non-null for the rest of the block.
            val firstOpen = conversionData?.get("is_first_launch") as Boolean
            Log.d(TAG, "registerInstallByAppsFly firstOpen: $firstOpen")
            if (!firstOpen) return

            for (attrName in conversionData.keys) {
                Log.i(TAG, "$attrName: ${conversionData[attrName]}")
                // Every value is stringified, so a null value is stored as the text null.
                bundle.putString(attrName, conversionData[attrName].toString())
            }

            FirebaseAnalyticsUtil.logEventTracking(AF_EVENT_NAME, bundle)

            // Only a value equal to Non-organic takes the first branch; a missing or non-String
            // status falls to the organic branch, and both branches only write to the log.
            val afStatus = conversionData["af_status"] as? String

            if (afStatus == "Non-organic") {
                val mediaSource = conversionData["media_source"] as? String
                val campaign = conversionData["campaign"] as? String

                Log.d(TAG, "Non-organic install: media source = $mediaSource, campaign = $campaign")
            } else {
                Log.d(TAG, "Organic install")
            }
        } catch (e: Exception) {
            val bundle = Bundle()
            bundle.putString("error", e.message)
            FirebaseAnalyticsUtil.logEventTracking("tracking_install_fail", bundle)
            e.printStackTrace()
        }
    }
}
