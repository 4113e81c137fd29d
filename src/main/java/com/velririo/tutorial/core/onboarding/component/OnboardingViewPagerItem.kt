/*
 * Pairs one pager fragment with its page id and the optional native ad configuration and helper
 * for that page.
 */
package com.velririo.tutorial.core.onboarding.component

import androidx.fragment.app.Fragment

import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.tutorial.core.ads.config.NativeConfig

data class OnboardingViewPagerItem<T: Fragment>(
    val fragment: T,
    val pageId: Long,
    val nativeConfig: NativeConfig?,
    val nativeAdHelper: NativeAdHelper?,
)
