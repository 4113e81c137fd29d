package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid

/**
 * Class dùng để xử dụng cho thiết lập Chính sách bảo mật riêng tư
 *
 * @property privacyPolicyColor - String - Màu của tiêu đề (Hex Color)
 * @property privacyPolicyFont - String - Kiểu font chữ của tiêu đề
 */

@Keep
data class PrivacyPolicy(
    @SerializedName("privacy_policy_color") val privacyPolicyColor: String?,
    @SerializedName("privacy_policy_font") val privacyPolicyFont: String?
) {
    /**
     * Two steps in order: the JSON color gets checked against defaultPolicyColor first, then the
     * result is resolved against designSystem.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val colorPrivacyTermsOfUse =
            privacyPolicyColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultPolicyColor)
        return colorPrivacyTermsOfUse.getTextColorFromSystem(designSystem)
    }
}
