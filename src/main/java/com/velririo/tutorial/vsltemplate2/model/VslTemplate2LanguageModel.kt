/*
 * Parcelable language entry for FOLanguage, carrying an optional flag drawable resource id, a
 * display name and a language code.
 */
package com.velririo.tutorial.vsltemplate2.model

import com.velririo.tutorial.core.data.model.FOLanguage
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate2LanguageModel(
    override val flag: Int?,
    override val languageName: String,
    override val languageCode: String
) : FOLanguage
