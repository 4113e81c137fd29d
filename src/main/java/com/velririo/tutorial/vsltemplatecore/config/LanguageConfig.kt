/*
 * Groups two layout ids, two native ad configs and a list of FOLanguage values into one immutable
 * value, with no selected language unless one is given.
 */
package com.velririo.tutorial.vsltemplatecore.config

import com.velririo.tutorial.core.data.model.FOLanguage

data class LanguageConfig(
    val layoutId: Int,
    val itemLayoutId: Int,
    val nativeAd1: NativeAdConfig,
    val nativeAd2: NativeAdConfig,
    val listLanguage: List<FOLanguage>,
    val languageSelected: FOLanguage? = null
)
