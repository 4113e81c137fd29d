/*
 * Limits annotated String values to three body-region constants; SOURCE retention means only lint
 * checks this, and nothing is kept at runtime.
 */
package com.elrino.aigenerate.utils

import androidx.annotation.StringDef

@StringDef(
    ClothType.OVERALL,
    ClothType.UPPER,
    ClothType.LOWER,
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ClothType {
    companion object{
        const val OVERALL = "full_body"
        const val UPPER = "upper_body"
        const val LOWER = "lower_body"
    }
}
