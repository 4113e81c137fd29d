/*
 * Holds the app's fixed palette as Compose Color constants: top-level brand and billing colors,
 * plus nested groups for a tools screen, a light theme and a dark theme. Each value is a 32-bit
 * ARGB literal, so the first byte after 0x is alpha. Light.Text and Dark.Text take their shades
 * from the Grey object of their own theme, so the same name yields a different color per theme.
 */
package com.velririo.billing.style

import androidx.compose.ui.graphics.Color

// ----------------------------------
// Colors
// ----------------------------------

/**
 * AppColors
 * 디자인 시스템 컬러들 상수
 */
internal object AppColors {
    val main = Color(0xFF15B392)
    val main2 = Color(0xFFA1BA9B)
    val secondary = Color(0xFFF2F3F5)
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val background = Color(0xFFFFFEFB)

    // Billing
    val billingSelectedBorder = Color(0xFFFF79E2)
    val billingUnSelectBorder = Color(0xFF282C32)
    /**
     * Same pink as billingSelectedBorder but with alpha 0x40, which is 64 of 255 or about 25%
     * opacity, so the selected background tints what lies under it instead of covering it.
     */
    val billingSelectedBg = Color(0x40FF79E2)

    object Tools {
        val primaryText = Color(0xFFFFFFFF)
        val secondaryText = Color(0xFF797C80)
        val background = Color(0xFF141414)
        val buttonGradientStart = Color(0xFF2152FA)
        val buttonGradientEnd = Color(0xFF839DFF)
    }

    object Light {
        val background = Color(0xFFFAFAFA)

        val surface = Color(0xFFFFFFFF)
        val onPrimary = Color(0xFFFFFFFF)
        val onSecondary = Color(0xFF000000)

        val onBackground = Color(0xFF000000)
        val onSurface = Color(0xFF000000)

        val onError = Color(0xFFFFFFFF)

        val bottomBarUnSelected = Color(0xFF9DB2CE)

        val border = Color(0xFFEAEAEA)

        val logoutColor = Color(0xFFF75555)
        val statusBarColor = Color(0xFFF2F0CE)

        object Text {
            // Grey here resolves to Light.Grey, the nearest enclosing Grey object, while Dark.Text
            // below uses the same names but reads Dark.Grey.
            val primary = Grey.grey900
            val highMediumEmp = Grey.grey300
            val secondary = Grey.grey600
            val disable = Grey.grey400
            val error = Color(0xFFF53F3F)
        }

        object Line {
            val profileLine = Color(0xFF9E9E9E)
        }

        object Grey {
            val grey50 = Color(0xFFF1F1F1)
            val grey100 = Color(0xFFF7F7F7)
            val grey300 = Color(0xFFEAEAEA)
            val grey400 = Color(0xFFB0B1B2)
            val grey600 = Color(0xFF797C80)
            val grey700 = Color(0xFF1D1D21)
            val grey900 = Color(0xFF131318)
        }
    }

    /**
     * Dark repeats the Light values for border and statusBarColor, so only its text and grey tones
     * differ from the light theme.
     */
    object Dark {
        val border = Color(0xFFEAEAEA)

        val statusBarColor = Color(0xFFF2F0CE)

        object Text {
            val primary = Grey.grey900
            val highMediumEmp = Grey.grey300
            val secondary = Grey.grey600
            val disable = Grey.grey400
            val error = Color(0xFFF53F3F)
        }

        object Grey {
            val grey900 = Color(0xFF141414)
            val grey600 = Color(0xFF202020)
            val grey400 = Color(0xFF303030)
            val grey300 = Color(0xFF434343)
            val grey200 = Color(0xFF2E2E2E)
            val grey100 = Color(0xFF848890)
            val grey50 = Color(0xFFEDEAEA)
        }
    }
}
