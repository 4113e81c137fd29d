/*
 * Process-wide mutable settings shared by the billing SDK: listeners, legal URLs, a next-action
 * callback, the default placement list and the tools style. The style starts from built-in fonts,
 * colors and icons, and VslBillingSDK replaces it when init gets a style or configStyleLibrary is
 * called.
 */
package com.velririo.billing.config

import android.content.Context
import android.graphics.Color
import com.velririo.billing.R
import com.velririo.billing.listener.VslBillingListener
import com.velririo.billing.listener.VslToolsListener
import com.velririo.billing.model.style.VslFontStyle
import com.velririo.billing.model.style.VslToolsStyleConfig

internal object VslBillingConfig {
    internal var listener: VslBillingListener? = null
    internal var toolsListener: VslToolsListener? = null

    /**
     * Matches "#" plus 6 or 8 hex digits, such as "#2152FA" or "#FF2152FA"; three-digit forms like
     * "#FFF" fail.
     */
    val HEX_PATTERN = Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$")

    /**
     * Both URLs stay empty until VslBillingSDK.init sets them.
     */
    internal var term: String = ""
    internal var policy: String = ""
    var nextAction: ((context: Context, placement: String) -> Unit)? = null
    /**
     * Comma-separated with a space after each comma, so splitting on "," leaves leading spaces.
     */
    internal var placementDefault: String =
        "after_onboarding, after_inter_old, home, setting"

    internal var toolsStyleConfig: VslToolsStyleConfig = VslToolsStyleConfig(
        fontFamily = VslFontStyle(
            regular = R.font.gilroy_regular,
            medium = R.font.gilroy_medium,
            bold = R.font.gilroy_bold,
            semiBold = R.font.gilroy_semibold
        ),
        primaryTextColor = Color.parseColor("#797C80"),
        secondaryTextColor = Color.parseColor("#141414"),
        backgroundColor = Color.parseColor("#FFFFFF"),
        gradientStartColor = Color.parseColor("#2152FA"),
        gradientEndColor = Color.parseColor("#839DFF"),
        iconPremium = R.drawable.vsl_tools_bar_img_diamond,
        iconSetting = R.drawable.vsl_tools_bar_ic_setting
    )

    /**
     * Font family names kept as plain strings.
     */
    object Font {
        const val SVN = "svn-gilroy"
        const val URBANIST = "urbanist"
        const val MONTSERRAT = "montserrat"
        const val PLUSJARKATA = "plus jarkata sans"
    }
}
