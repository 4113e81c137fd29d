/*
 * Four font values, one per weight, kept through shrinking by @Keep.
 */
package com.velririo.billing.model.style

import androidx.annotation.Keep

@Keep
data class VslFontStyle(
    val regular: Int,
    val medium: Int,
    val bold: Int,
    val semiBold: Int
)
