package com.velririo.ads.util

import android.content.Context

/** The ads SDK's own small settings. */
object SharePreferenceUtils {
    private const val PREF_NAME = "ads_sdk_pref"
    private const val KEY_TRACKING_INSTALL_REFERRER_DONE = "tracking_install_referrer_done"

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** Whether the install referrer has already been tracked once. */
    fun trackingInstallReferrerDone(context: Context): Boolean =
        preferences(context).getBoolean(KEY_TRACKING_INSTALL_REFERRER_DONE, false)

    fun setTrackingInstallReferrerDone(context: Context, done: Boolean) {
        preferences(context).edit().putBoolean(KEY_TRACKING_INSTALL_REFERRER_DONE, done).apply()
    }
}
