/*
 * Holds five title text styles, one per weight, plus a special style.
 */
package com.velririo.billing.style

import androidx.compose.ui.text.TextStyle

data class TitleTypography(
    val bold: TextStyle,
    val semiBold: TextStyle,
    val medium: TextStyle,
    val regular: TextStyle,
    val special: TextStyle
)
