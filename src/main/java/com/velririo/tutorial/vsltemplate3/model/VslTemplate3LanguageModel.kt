/*
 * Parcelable language entry that satisfies FOLanguage with an optional flag id, a display name and
 * a code.
 */
package com.velririo.tutorial.vsltemplate3.model

import android.os.Parcelable

import com.velririo.tutorial.core.data.model.FOLanguage

import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate3LanguageModel(
    override val flag: Int?,
    override val languageName: String,
    override val languageCode: String
) : FOLanguage, Parcelable {
    /**
     * Built from a code alone, flag stays null, so the language adapter's bind sets no flag
     * drawable.
     */
    constructor(languageCode: String) : this(
        flag = null,
        languageName = "",
        languageCode = languageCode
    )
}
