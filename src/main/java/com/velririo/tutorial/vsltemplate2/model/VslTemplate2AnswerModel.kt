/*
 * Parcelable answer option with an integer title, an optional description and a mutable selection
 * flag.
 */
package com.velririo.tutorial.vsltemplate2.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class VslTemplate2AnswerModel(
    val title: Int,
    val description: Int? = null,
    var isSelected: Boolean = false
) : Parcelable
