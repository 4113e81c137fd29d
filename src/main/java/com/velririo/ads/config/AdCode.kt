package com.velririo.ads.config

/**
 * Mã lỗi dùng riêng trong SDK.
 */
object AdCode {
    /**
     * App đã mua premium.
     */
    const val PURCHASED = 1999

    /**
     * Không load được quảng cáo.
     */
    const val LOAD_FAIL = 1998
}
