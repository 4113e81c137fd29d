/*
 * Reports whether the active network is connected, giving false when no network is active or the
 * lookup throws.
 */
package com.velririo.ads.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    fun isOnline(context: Context) = runCatching {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    }.getOrDefault(false)
}
