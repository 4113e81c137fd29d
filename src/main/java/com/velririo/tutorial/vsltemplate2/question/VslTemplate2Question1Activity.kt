/*
 * First question screen: picking an answer at once opens question two through
 * openNextQuestionScreen, which carries the chosen answer and the list's scroll offset. The base
 * class builds the native ad from the question-1 config and the two views below. After the base
 * onCreate has requested that ad, this screen preloads ads for later screens, but only those whose
 * remote-config flags are on.
 */
package com.velririo.tutorial.vsltemplate2.question

import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.vsltemplate2.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate2.admanager.NativeQuestionConfig
import com.velririo.tutorial.vsltemplate2.admanager.NativeQuestionUtils
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig

@Suppress("RedundantOverride")
class VslTemplate2Question1Activity : VslTemplate2QuestionActivity() {
    /**
     * Runs on every selection change, after the base class has updated the Next button; the jump
     * also finishes this screen.
     */
    override fun onAnswerSelected() {
        openNextQuestionScreen(VslTemplate2Question2Activity::class.java)

    }

    override val nativeAdConfiguration: NativeConfig
        get() = NativeQuestionConfig.getAdQuestion1Config()

    override val nativeAdView: FrameLayout?
        get() = findViewById(com.velririo.tutorial.R.id.nativeAdView)

    override val nativeAdShimmer: ShimmerFrameLayout
        get() = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so this screen's own ad request starts before these preloads.
        if (vslTemplate2RemoteConfig.questionShowNativeQuestion2) {
            NativeQuestionUtils.preloadQuestion2(this)
        }
        // The onboarding preloads need the question-flow flag as well as their own flag.
        if (vslTemplate2RemoteConfig.showQuestionFlow) {
            if (vslTemplate2RemoteConfig.obShowNativeHighOBFullScr) {
                NativeOBUtils.preloadNativeFullScr2Floor(this)
            }
            if (vslTemplate2RemoteConfig.obShowNativeOb1){
                NativeOBUtils.preloadNativeContentByIndex(this, 0)
            }
        }
    }
}
