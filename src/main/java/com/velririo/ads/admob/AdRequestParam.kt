/*
 * Parcelable pair of ad keywords and key-value targeting strings.
 */
package com.velririo.ads.admob

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdRequestParam(
    val keyword: List<String>,
    val keyValue: Map<String, String>
) : Parcelable
