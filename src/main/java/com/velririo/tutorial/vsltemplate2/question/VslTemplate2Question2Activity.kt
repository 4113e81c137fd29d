/*
 * Second question screen: it only supplies its native ad config and views. It keeps the empty
 * onAnswerSelected, so a selection just enables Next, and Next leads to onboarding.
 */
package com.velririo.tutorial.vsltemplate2.question

import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.vsltemplate2.admanager.NativeQuestionConfig

@Suppress("RedundantOverride")
class VslTemplate2Question2Activity : VslTemplate2QuestionActivity() {

    override val nativeAdConfiguration: NativeConfig
        get() = NativeQuestionConfig.getAdQuestion2Config()

    override val nativeAdView: FrameLayout?
        get() = findViewById(com.velririo.tutorial.R.id.nativeAdView)

    /**
     * Throws if the layout has no shimmer id.
     */
    override val nativeAdShimmer: ShimmerFrameLayout
        get() = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!

}
