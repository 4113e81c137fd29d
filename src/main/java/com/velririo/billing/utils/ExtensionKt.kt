/*
 * Extension helpers that turn paywall config strings into usable values. Color keys such as
 * "primary" or "text_primary_light" are looked up in a VslPayWallSystem, and fall back to the hex
 * string "#000000" when the key is unknown or the system lacks that group. Raw hex strings are
 * parsed into Compose colors. Other helpers check link and image URL schemes and hide system bars
 * on an Activity.
 */
package com.velririo.billing.utils

import android.app.Activity

import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.velririo.billing.config.VslBillingConfig
import com.velririo.billing.model.Gradiant
import com.velririo.billing.model.NewGradiant
import com.velririo.billing.model.VslPayWallSystem

/**
 * Null or empty input gives Color.Black without parsing; any other string goes to
 * android.graphics.Color.parseColor, so it must be in a format that method accepts, such as
 * "#RRGGBB".
 */
fun String?.toColor(): Color {
    return if (this.isNullOrEmpty()) Color.Black else Color(android.graphics.Color.parseColor(this))
}

/**
 * Returns Any because the result is a hex String for "primary" and "secondary" but a Gradiant or
 * NewGradiant object for the two gradient keys, so callers must check the type; unknown keys and
 * null give the plain hex fallback.
 */
fun String?.getObjectColor(system: VslPayWallSystem): Any {
    return when (this) {
        "primary" -> {
            system.objectColor?.primaryColor ?: "#000000"
        }

        "secondary" -> {
            system.objectColor?.secondaryColor ?: "#000000"
        }

        "gradiant" -> {
            system.objectColor?.gradiant ?: Gradiant("#000000", "#000000")
        }

        "new_gradiant" -> {
            system.objectColor?.newGradiant ?: NewGradiant("#000000", "#000000")
        }

        else -> {
            "#000000"
        }
    }
}

fun String?.isValidDirection(): Boolean {
    return this?.run { !this.isNullOrEmpty() &&
            (this.startsWith("app://") || this.startsWith("http://")
                    || this.startsWith("https://") || this.startsWith("sdk://")) } ?: false
}

fun String?.isValidImageUrl(): Boolean {
    return this?.run { !this.isNullOrEmpty() &&
            (this.startsWith("http://") || this.startsWith("https://")) } ?: false
}

fun String?.getTextColorFromSystem(system: VslPayWallSystem): String {
    return when (this) {
        "text_primary_light" -> {
            system.textColor?.textPrimaryLightColor ?: "#000000"
        }
        "text_secondary_light" -> {
            system.textColor?.textSecondaryLightColor ?: "#000000"
        }
        "text_disable_light" -> {
            system.textColor?.textDisableLightColor ?: "#000000"
        }
        "text_primary_dark" -> {
            system.textColor?.textPrimaryDarkColor ?: "#000000"
        }
        "text_secondary_dark" -> {
            system.textColor?.textSecondaryDarkColor ?: "#000000"
        }
        "text_disable_dark" -> {
            system.textColor?.textDisableDarkColor ?: "#000000"
        }
        else -> {
            "#000000"
        }
    }
}

fun String?.getBackgroundColor(system: VslPayWallSystem): String {
    return when (this) {
        "background_color1" -> {
            system.backgroundColor?.bgColor1 ?: "#000000"
        }
        else -> {
            "#000000"
        }
    }
}

fun String?.getBackgroundOlColor(system: VslPayWallSystem): String {
    return when (this) {
        "background_overlay1" -> {
            system.backgroundOverlay?.backgroundOl1 ?: "#000000"
        }
        else -> {
            "#000000"
        }
    }
}

/**
 * Keeps the string only when it matches VslBillingConfig.HEX_PATTERN; null or a non-matching value
 * yields defaultValue.
 */
fun String?.getColorIfNotValid(defaultValue: String): String {
    return this?.run {
        if(!VslBillingConfig.HEX_PATTERN.matches(this)) {
            defaultValue
        } else {
            this
        }
    } ?: defaultValue
}

/**
 * Only hides bars: passing true leaves that bar as it currently is rather than showing it, and a
 * swipe reveals hidden bars transiently.
 */
fun Activity.setSystemBarsVisibility(
    shouldShowStatusBar: Boolean = true,
    shouldShowNavigationBar: Boolean = true
){
    val windowInsetsController: WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(this.window, this.window.decorView)
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    if (!shouldShowStatusBar) {
        // status bars type mask
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

    if (!shouldShowNavigationBar) {
        // navigation bars type mask
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
    }
}
