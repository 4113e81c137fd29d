/*
 * Holds one language's optional flag drawable resource id, display name and code, and is
 * parcelable so it can be passed in a Bundle or Intent.
 */
package com.velririo.tutorial.vsltemplate1.model

import android.os.Parcelable

import com.velririo.tutorial.core.data.model.FOLanguage

import kotlinx.parcelize.Parcelize

@Parcelize
data class VslFOLanguageModel(
    override val flag: Int?,
    override val languageName: String,
    override val languageCode: String,
) : FOLanguage, Parcelable
