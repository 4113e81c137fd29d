/*
 * Parcelable answer option with an integer title, an optional integer description and a mutable
 * selection flag that starts false.
 */
package com.velririo.tutorial.vsltemplate3.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate3AnswerModel(
    val title: Int,
    val description: Int? = null,
    var isSelected: Boolean = false
) : Parcelable
