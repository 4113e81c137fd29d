/*
 * Holds the string keys that name each native ad preload slot in NativeAdPreload, grouped by
 * screen. Each value equals its constant's name, so no two keys share a value and no two slots
 * collide.
 */
package com.velririo.tutorial.vsltemplate3.admanager

object PreloadManager {
    //OB Content By Index
    const val PRELOAD_KEY_OB_CONTENT_BY_INDEX: String = "PRELOAD_KEY_OB_CONTENT_BY_INDEX"

    //OB Full Screen
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR: String = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
    /**
     * NativeOBUtils orders the full-screen keys as fallbacks. 2FLOOR_1 is preloaded only when
     * 2FLOOR holds no ad, and ALL_PRICE only after 2FLOOR_2 fails.
     */
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1: String = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2: String = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE: String = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"

    //OB 1
    const val PRELOAD_KEY_NATIVE_OB1_2FLOOR: String = "PRELOAD_KEY_NATIVE_OB1_2FLOOR"
    /**
     * NativeOBUtils checks 2FLOOR, 2FLOOR_1 and 2FLOOR_2 together as the OB1 high-floor set when
     * testing readiness.
     */
    const val PRELOAD_KEY_NATIVE_OB1_2FLOOR_1: String = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_OB1_2FLOOR_2: String = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_OB1_ALL_PRICE: String = "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"

    //Question
    const val PRELOAD_KEY_NATIVE_QUESTION_1: String = "PRELOAD_KEY_NATIVE_QUESTION_1"
    /**
     * Set as the preloadKey of the question 2 config in NativeQuestionConfig, as the key above is
     * for question 1.
     */
    const val PRELOAD_KEY_NATIVE_QUESTION_2: String = "PRELOAD_KEY_NATIVE_QUESTION_2"

    //Language
    const val PRELOAD_KEY_NATIVE_LFO1: String = "PRELOAD_KEY_NATIVE_LFO1"
    const val PRELOAD_KEY_NATIVE_LFO1_2FLOOR: String = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR"
    const val PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1: String = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2: String = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE: String = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR: String = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1: String = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2: String = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE: String = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE"
}
