/*
 * Language entry that implements FOLanguage and can be passed through a Parcel.
 */
package com.velririo.tutorial.vsltemplate4.model

import com.velririo.tutorial.core.data.model.FOLanguage

import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate4LanguageModel(
    override val flag: Int?,
    override val languageName: String,
    override val languageCode: String
): FOLanguage {
    /**
     * Builds an entry from a code alone, with a null flag and an empty language name.
     */
    constructor(languageCode: String): this(null, "", languageCode)
}
