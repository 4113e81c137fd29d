/*
 * Normalizes color keys read from paywall config: each function returns the key when it is one the
 * lookup extensions recognize, otherwise defaultValue, and null always gives defaultValue.
 */
package com.velririo.billing.utils

internal fun String?.getTextColorIfInValid (
    defaultValue: String
): String{
    return if (this == null || !setOf(
            "text_primary_light", "text_secondary_light",
            "text_disable_light", "text_primary_dark",
            "text_secondary_dark", "text_disable_dark"
        ).contains(this)
    ) defaultValue else this
}

internal fun String?.getObjectColorIfInValid (
    defaultValue: String
): String{
    return if (this == null || !setOf(
            "primary", "secondary", "gradiant",
            "new_gradiant"
        ).contains(this)
    ) defaultValue else this
}

/**
 * Exactly one background key is accepted here; getBackgroundOL applies the same rule to
 * "background_overlay1".
 */
internal fun String?.getBgColor (
    defaultValue: String
): String{
    return if (this == null || this != "background_color1") defaultValue else this
}

internal fun String?.getBackgroundOL (
    defaultValue: String
): String{
    return if (this == null || this != "background_overlay1") defaultValue else this
}
