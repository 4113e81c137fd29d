package com.velririo.tutorial.core.data.model

import android.os.Parcelable

/**
 * One language of the first-open language picker. flag is a drawable id, or null when the item
 * has none.
 */
interface FOLanguage : Parcelable {
    val flag: Int?
    val languageName: String
    val languageCode: String
}
