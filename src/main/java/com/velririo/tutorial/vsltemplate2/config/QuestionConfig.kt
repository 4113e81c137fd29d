/*
 * Holds the question screen's layouts, answer list and the two native-ad configs used by its ad
 * settings.
 */
package com.velririo.tutorial.vsltemplate2.config

import com.velririo.tutorial.vsltemplate2.model.VslTemplate2AnswerModel
import com.velririo.tutorial.vsltemplatecore.config.NativeAdConfig

data class QuestionConfig(
    val layoutId: Int,
    val itemLayoutId: Int,
    val answers: List<VslTemplate2AnswerModel>,
    private val nativeAd1: NativeAdConfig,
    private val nativeAd2: NativeAdConfig,
) {
    /**
     * The ad configs are private and exposed only through these getters.
     */
    fun getNativeAd1(): NativeAdConfig = nativeAd1

    fun getNativeAd2(): NativeAdConfig = nativeAd2
}
