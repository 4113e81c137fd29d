package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid

/**
 * Class chứa thông tin màu sắc dùng cho giao diện thanh toán
 *
 * @property primary - String - Màu mặc định xuất hiện trên giao diện (Hex Code)
 * @property secondary - String - Màu thứ hai của giao diện (Hex Code)
 * @property gradiant - Gradiant - Màu nền dạng gradiant
 * @property newGradiant - NewGradiant - Màu nền dạng gradiant mới
 *
 * @see Gradiant
 * @see NewGradiant
 */

@Keep
data class ObjectColor(
    val primary: String?,
    val secondary: String?,
    val gradiant: Gradiant?,
    @SerializedName("new_gradiant") val newGradiant: NewGradiant?
) {
    /**
     * Always returns a non-null String: primary goes through getColorIfNotValid, with
     * VslDefaultSystemConfig.primary passed as the fallback.
     */
    val primaryColor: String get() {
        return primary.getColorIfNotValid(VslDefaultSystemConfig.primary)
    }

    /**
     * Same as getPrimaryColor, but VslDefaultSystemConfig.secondary is the fallback.
     */
    val secondaryColor: String get() {
        return secondary.getColorIfNotValid(VslDefaultSystemConfig.secondary)
    }
}
