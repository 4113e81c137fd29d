/*
 * Holds the string keys that name preloaded ads: the app resume native, the two language screens,
 * onboarding screens 1 and 5, the full-screen onboarding native, and onboarding content by index.
 * Each value matches its constant's name, so two keys collide only if their names match.
 */
package com.velririo.tutorial.vsltemplate4.admanager

object PreloadManager {
    // for the app resume native ad
    const val NATIVE_AD_RESUME = "NATIVE_AD_RESUME"

    // for lfo1
    const val PRELOAD_KEY_NATIVE_LFO1 = "PRELOAD_KEY_NATIVE_LFO1"
    /**
     * Keys for one screen differ only by suffix, so a mistyped suffix reads or writes a different
     * preload entry.
     */
    const val PRELOAD_KEY_NATIVE_LFO1_2FLOOR = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR"
    const val PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1 = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2 = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"

    // for lfo2
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1 = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2 = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE"

    // for ob1
    const val PRELOAD_KEY_NATIVE_OB1_2FLOOR = "PRELOAD_KEY_NATIVE_OB1_2FLOOR"
    const val PRELOAD_KEY_NATIVE_OB1_2FLOOR_1 = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_OB1_2FLOOR_2 = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_OB1_ALL_PRICE = "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"

    // for ob 5
    const val PRELOAD_KEY_NATIVE_OB5_2FLOOR = "PRELOAD_KEY_NATIVE_OB5_2FLOOR"
    const val PRELOAD_KEY_NATIVE_OB5_ALL_PRICE = "PRELOAD_KEY_NATIVE_OB5_ALL_PRICE"

    // for native ob full screen
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1 = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2 = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"



    // for onboarding content by index
    const val PRELOAD_KEY_OB_CONTENT_BY_INDEX = "PRELOAD_KEY_OB_CONTENT_BY_INDEX"
}
