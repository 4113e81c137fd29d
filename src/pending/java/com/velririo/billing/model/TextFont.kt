package com.velririo.billing.model

import androidx.annotation.Keep
import kc.b

/**
 * Both fonts are nullable with no default, so callers must handle null.
 */
@Keep
data class TextFont(
    @b("text_font1")
    val textFont1: String?,

    @b("text_font2")
    val textFont2: String?
)
