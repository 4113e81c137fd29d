/*
 * Holds one nullable link string, kept from shrinking by @Keep.
 */
package com.velririo.billing.model

import androidx.annotation.Keep

@Keep
data class Image(
    val link: String?,
)
