/*
 * Describes one selectable language: its tag plus its name and flag resource ids.
 */
package app.language

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LanguageItem(
    val code: String,
    @StringRes val nameResId: Int,
    @DrawableRes val flagResId: Int
)
