package com.velririo.billing.model

import androidx.annotation.Keep

/**
 * Class chứa các gói thanh toán
 *
 * @property weekly - Weekly - Mô hình thanh toán theo tuần
 * @property monthly - Monthly - Mô hình thanh toán theo tháng
 * @property quarterly - Quarterly - Mô hình thanh toán theo quý
 * @property yearly - Yearly - Mô hình thanh toán theo năm
 * @property lifetime - Lifetime - Mô hình thanh toán suốt đời
 *
 * @see Weekly
 * @see Monthly
 * @see Quarterly
 * @see Yearly
 * @see Lifetime
 */

@Keep
data class Packages(
    val weekly: Weekly?,
    val monthly: Monthly?,
    val quarterly: Quarterly?,
    val yearly: Yearly?,
    val lifetime: Lifetime?
)
