package com.velririo.tutorial.core.ads

/**
 * Chứa các ID quảng cáo mẫu dùng để kiểm tra hiển thị quảng cáo.
 */
object TestAd {

    /**
     * ID mẫu cho quảng cáo Interstitial.
     */
    const val TEST_INTER: String = "ca-app-pub-3940256099942544/1033173712"

    /**
     * ID mẫu cho quảng cáo Interstitial dạng video.
     */
    const val TEST_INTER_VIDEO: String = "ca-app-pub-3940256099942544/8691691433"

    /**
     * ID mẫu cho quảng cáo App Open.
     */
    const val TEST_APP_OPEN: String = "ca-app-pub-3940256099942544/9257395921"

    /**
     * ID mẫu cho quảng cáo Banner.
     */
    const val TEST_BANNER: String = "ca-app-pub-3940256099942544/6300978111"

    /**
     * ID mẫu cho quảng cáo Banner kích thước thích ứng (Adaptive Banner).
     */
    const val TEST_BANNER_ADAPTIVE: String = "ca-app-pub-3940256099942544/9214589741"

    /**
     * ID mẫu cho quảng cáo Rewarded.
     */
    const val TEST_REWARD: String = "ca-app-pub-3940256099942544/5224354917"

    /**
     * ID mẫu cho quảng cáo Native.
     */
    const val TEST_NATIVE: String = "ca-app-pub-3940256099942544/2247696110"

    /**
     * ID mẫu cho quảng cáo Native dạng video.
     */
    const val TEST_NATIVE_VIDEO: String = "ca-app-pub-3940256099942544/1044960115"

}
