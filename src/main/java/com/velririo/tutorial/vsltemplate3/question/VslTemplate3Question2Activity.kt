/*
 * Second question screen, with the same lookups as question 1 but using adQuestion2Config. It does
 * not override onAnswerSelected, so a selection only toggles the next button, and the user leaves
 * through it to onboarding.
 */
package com.velririo.tutorial.vsltemplate3.question

import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.R
import com.velririo.tutorial.R as TutorialR
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.vsltemplate3.admanager.NativeQuestionConfig

internal class VslTemplate3Question2Activity : VslTemplate3QuestionActivity() {
    override val nativeAdConfiguration: NativeConfig
        get() = NativeQuestionConfig.adQuestion2Config

    override val nativeAdView: FrameLayout?
        get() = findViewById(TutorialR.id.nativeAdView)

    override val nativeAdShimmer: ShimmerFrameLayout
        get() = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!
}
