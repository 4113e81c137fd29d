/*
 * First question screen. It supplies question 1's native ad config and view lookups to the base
 * question activity. Choosing an answer moves straight to question 2. When the remote config
 * allows it, onCreate also starts loading question 2's ad early.
 */
package com.velririo.tutorial.vsltemplate3.question

import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.R
import com.velririo.tutorial.R as TutorialR
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.vsltemplate3.admanager.NativeQuestionConfig
import com.velririo.tutorial.vsltemplate3.admanager.NativeQuestionUtils
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig

internal class VslTemplate3Question1Activity : VslTemplate3QuestionActivity() {
    override val nativeAdConfiguration: NativeConfig
        get() = NativeQuestionConfig.adQuestion1Config

    override val nativeAdView: FrameLayout?
        get() = findViewById(TutorialR.id.nativeAdView)

    override val nativeAdShimmer: ShimmerFrameLayout
        get() = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!

    /**
     * Fires on each selection, after the base has updated the next button. It hands the chosen
     * answer and list scroll offset to question 2 and finishes this screen.
     */
    override fun onAnswerSelected() {
        openNextQuestionScreen(VslTemplate3Question2Activity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The preload starts while the user is still on question 1, so the ad for question 2 can
        // be ready on arrival.
        if (vslTemplate3RemoteConfig.questionShowNativeQuestion2) {
            NativeQuestionUtils.preloadQuestion2(this)
        }
    }
}
