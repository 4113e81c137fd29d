package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getBackgroundColor
import com.velririo.billing.utils.getBackgroundOL
import com.velririo.billing.utils.getBackgroundOlColor
import com.velririo.billing.utils.getBgColor

/**
 * The paywall screen's content: packages, texts and which design-system color each part uses.
 */
@Keep
data class VslPayWallConfig(
    val image: Image?,
    @SerializedName("background_color")
    val bgColor: String?,
    @SerializedName("background_overlay")
    val backgroundOl: String?,
    val packages: Packages?,
    @SerializedName("selected_package")
    val selectedPackage: SelectedPackage?,
    @SerializedName("discount_badge")
    val discountBadge: DiscountBadge?,
    @SerializedName("benefit_title")
    val benefitTitle: BenefitTitle?,
    val benefit: Benefit?,
    @SerializedName("continue_button")
    val continueButton: ContinueButton?,
    @SerializedName("continue_with_ad")
    val continueWithAd: ContinueWithAd?,
    @SerializedName("cancel_anytime")
    val cancelAnytime: CancelAnytime?,
    @SerializedName("terms_of_service")
    val termsOfService: TermsOfService?,
    @SerializedName("privacy_policy")
    val privacyPolicy: PrivacyPolicy?,
    @SerializedName("exit_button")
    val exitButton: ExitButton?
) {
    /**
     * Hex color of the screen background, looked up in the design system.
     */
    fun getBackgroundColor(designSystem: VslPayWallSystem): String {
        return bgColor.getBgColor(VslDefaultStyleConfig.defaultBgColor).getBackgroundColor(designSystem)
    }

    /**
     * Hex color of the overlay drawn over the header image, looked up in the design system.
     */
    fun getBackgroundOverlay(designSystem: VslPayWallSystem): String {
        return backgroundOl.getBackgroundOL(VslDefaultStyleConfig.defaultBgOverlay).getBackgroundOlColor(designSystem)
    }
}
