/*
 * Holds native ad ids and up to three layout ids as a Parcelable value, and picks one layout id
 * from a RemoteValue.LayoutNative choice.
 */
package com.velririo.tutorial.vsltemplatecore.config

import android.os.Parcelable

import com.velririo.tutorial.core.data.remoteconfig.RemoteValue

import kotlinx.parcelize.Parcelize

@Parcelize
data class NativeAdConfig(
    val nativeAdIds: List<String>,
    private val layoutId: Int,
    private val layoutId2: Int? = null,
    private val layoutId3: Int? = null,
) : Parcelable {

    /**
     * With no argument, LAYOUT_1 is used and the required layoutId is returned.
     */
    fun getLayoutId(remoteLayoutValue: RemoteValue.LayoutNative = RemoteValue.LayoutNative.LAYOUT_1): Int {
        return when (remoteLayoutValue) {
            RemoteValue.LayoutNative.LAYOUT_1 -> layoutId
            // A missing second or third layout falls back to layoutId, so LAYOUT_2 with layoutId2
            // null returns layoutId.
            RemoteValue.LayoutNative.LAYOUT_2 -> layoutId2 ?: layoutId
            RemoteValue.LayoutNative.LAYOUT_3 -> layoutId3 ?: layoutId
        }
    }
}
