/*
 * Holds two optional font strings read from JSON; no defaults are applied here.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextFont(
    @SerializedName("text_font1")
    val textFont1: String?,

    @SerializedName("text_font2")
    val textFont2: String?
)
