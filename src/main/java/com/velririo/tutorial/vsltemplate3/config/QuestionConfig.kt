/*
 * Groups what a question screen needs: its layout and item layout ids, the answer list and two
 * native ad configurations.
 */
package com.velririo.tutorial.vsltemplate3.config

import com.velririo.tutorial.vsltemplate3.model.VslTemplate3AnswerModel
import com.velririo.tutorial.vsltemplatecore.config.NativeAdConfig

data class QuestionConfig(
    val layoutId : Int,
    val itemLayoutId : Int,
    val answers : List<VslTemplate3AnswerModel>,
    val nativeAd1 : NativeAdConfig,
    val nativeAd2 : NativeAdConfig,
)
