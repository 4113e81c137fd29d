package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid

/**
 * Class thiết lập thông số cho giao diện thanh toán theo hàng quý
 *
 * @property quarterlyId - String - ID của gói theo quý
 * @property trialId - String - ID của gói dùng thử theo quý
 * @property quarterlyTitleColor - String - Màu của tiêu đề (Hex Color)
 * @property quarterlyTitleFont - String - Kiểu font chữ của tiêu đề
 * @property quarterlySubtitleContent - String - Nội dung của tiêu đề phụ
 * @property quarterlySubtitleColor - String - Màu của tiêu đề phụ (Hex Color)
 * @property quarterlySubtitleFont - String - Kiểu font chữ của tiêu đề phụ
 * @property quarterlyDiscount - Long - Chiết khấu của gói package
 */

@Keep
data class Quarterly(
    @SerializedName("quarterly_id")
    private val quarterlyId: String?,
    @SerializedName("quarterly_trial_id")
    val trialId: String?,
    @SerializedName("quarterly_title_color")
    val quarterlyTitleColor: String?,
    @SerializedName("quarterly_title_font")
    val quarterlyTitleFont: String?,
    @SerializedName("quarterly_subtitle_content")
    val quarterlySubtitleContent: String?,
    @SerializedName("quarterly_subtitle_color")
    val quarterlySubtitleColor: String?,
    @SerializedName("quarterly_subtitle_font")
    val quarterlySubtitleFont: String?,
    @SerializedName("quarterly_discount")
    private val quarterlyDiscount: Long?
) {
    /**
     * The safe call means a null quarterlyTitleColor skips the defaultQuarterTitleColor check, so
     * getTextColorFromSystem receives null.
     */
    fun getTitleColor(designSystem: VslPayWallSystem): String {
        val colorQuarterTitle =
            quarterlyTitleColor?.getTextColorIfInValid(VslDefaultStyleConfig.defaultQuarterTitleColor)
        return colorQuarterTitle.getTextColorFromSystem(designSystem)
    }

    /**
     * As with the title, a null quarterlySubtitleColor bypasses defaultQuarterDescColor and
     * reaches getTextColorFromSystem as null.
     */
    fun getSubtitleColor(designSystem: VslPayWallSystem): String {
        val colorQuarterDesc =
            quarterlySubtitleColor?.getTextColorIfInValid(VslDefaultStyleConfig.defaultQuarterDescColor)
        return colorQuarterDesc.getTextColorFromSystem(designSystem)
    }

    /**
     * A missing "quarterly_discount" reads as 0L.
     */
    val discount: Long get() {
        return quarterlyDiscount ?: 0L
    }

    /**
     * quarterlyId is private, so callers always get a non-null id. When it is absent, the literal
     * "quarterlyId" comes back instead.
     */
    val idPackage: String get() {
        return quarterlyId ?: "quarterlyId"
    }
}
