/*
 * Second-step onboarding page whose layout is the second entry of the content's layoutSegments.
 * newInstance puts that content in the arguments under ARG_SCREEN_TYPE, where the base class reads
 * it.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob2

import androidx.core.os.bundleOf
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

class VslTemplate4Onboarding22Fragment : VslTemplate4Onboarding2BaseFragment() {

    override val TAG: String
        get() = "VslTemplate4Onboarding22Fragment"

    override val configLayoutRes: Int
        get() = dataOnboardingContent.layoutSegments[1]

    companion object {
        fun newInstance(data: OnboardingConfig.IOnboardingData.OnboardingContent): VslTemplate4Onboarding22Fragment {
            return VslTemplate4Onboarding22Fragment().apply {
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
        }
    }
}
