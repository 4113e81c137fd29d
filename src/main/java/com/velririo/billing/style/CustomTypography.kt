/*
 * Defines the app's type scale. It has nine size levels, and each is a TitleTypography of five
 * TextStyles that share one font size and line height and differ only in weight: Bold, SemiBold,
 * Medium, Normal and Normal again. createTypography builds an anonymous subclass by calling a
 * size-to-TitleTypography function once per level, and createTitleTypography supplies that
 * function by way of createTextStyle. The single instance is built when the companion object
 * initializes and is exposed through default.
 */
package com.velririo.billing.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal abstract class CustomTypography {
    abstract val largeTitle: TitleTypography

    abstract val headline: TitleTypography

    abstract val title1: TitleTypography
    abstract val title2: TitleTypography
    abstract val title3: TitleTypography

    abstract val body: TitleTypography

    abstract val caption1: TitleTypography
    abstract val caption2: TitleTypography

    abstract val footnote: TitleTypography

    companion object {
        /**
         * A getter over the private field, so every access returns the same instance and nothing
         * is rebuilt.
         */
        val default: CustomTypography
            get() = defaultTypography

        /**
         * The lambda only forwards to createTitleTypography, which keeps the size table in
         * createTypography apart from the weight choice in createTitleTypography.
         */
        private val defaultTypography = createTypography { base, line ->
            createTitleTypography(
                base = base,
                line = line
            )
        }

        /**
         * create title typography
         *
         * @param base font size
         * @param line line height
         */
        private fun createTitleTypography(
            base: Float,
            line: Float,
        ) = TitleTypography(
            createTextStyle(
                weight = FontWeight.Bold,
                base = base,
                line = line
            ),
            createTextStyle(
                weight = FontWeight.SemiBold,
                base = base,
                line = line
            ),
            createTextStyle(
                weight = FontWeight.Medium,
                base = base,
                line = line
            ),
            createTextStyle(
                weight = FontWeight.Normal,
                base = base,
                line = line
            ),
            createTextStyle(
                weight = FontWeight.Normal,
                base = base,
                line = line
            ),
        )

        /**
         * create typography
         *
         * @param titleTypography builds a title typography from font size and line height
         */
        private fun createTypography(
            titleTypography: (base: Float, line: Float) -> TitleTypography,
        ) = object : CustomTypography() {
            // Each pair is the font size and then the line height, in sp, so largeTitle becomes
            // 29sp text on 36sp lines; body and caption1 share 14sp and differ only in line
            // height, 20 against 18.
            override val largeTitle = titleTypography(29f, 36f)
            override val headline = titleTypography(27f, 34f)
            override val title1 = titleTypography(20f, 28f)
            override val title2 = titleTypography(18f, 26f)
            override val title3 = titleTypography(16f, 24f)
            override val body = titleTypography(14f, 20f)
            override val caption1 = titleTypography(14f, 18f)
            override val caption2 = titleTypography(13f, 16f)
            override val footnote = titleTypography(12f, 14f)
        }

        /**
         * create text style
         *
         * @param weight font weight
         * @param base font size
         * @param line line height
         */
        private fun createTextStyle(
            weight: FontWeight,
            base: Float,
            line: Float,
        ) =
            TextStyle(
                fontSize = base.sp,
                lineHeight = line.sp,
                fontWeight = weight,
            )
    }
}
