/*
 * String keys that name the native ad preload slots held by NativeAdPreload; each value equals its
 * constant's name.
 */
package com.velririo.tutorial.vsltemplate1.admanager

object PreloadManager {
    /**
     * LFO keys follow the same naming as the onboarding full-screen keys below.
     */
    const val PRELOAD_KEY_NATIVE_LFO1 = "PRELOAD_KEY_NATIVE_LFO1"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1 = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2 = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE"
    /**
     * These four keys form the full-screen fallback chain that NativeOBUtils checks in order.
     */
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1 = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2 = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"

    const val PRELOAD_KEY_OB_CONTENT_BY_INDEX = "PRELOAD_KEY_OB_CONTENT_BY_INDEX"
}
