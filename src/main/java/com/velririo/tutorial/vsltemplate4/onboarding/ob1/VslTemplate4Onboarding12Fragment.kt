/*
 * Onboarding page that uses the second entry of layoutSegments as its layout. newInstance stores
 * the content under ARG_SCREEN_TYPE for the base class to read lazily. The list needs at least two
 * entries, or the lookup throws.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob1

import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import androidx.core.os.bundleOf

class VslTemplate4Onboarding12Fragment : VslTemplate4Onboarding1BaseFragment() {
    companion object {
        fun newInstance(data: OnboardingConfig.IOnboardingData.OnboardingContent): VslTemplate4Onboarding12Fragment {
            return VslTemplate4Onboarding12Fragment().apply {
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
        }
    }

    override fun getTAG(): String = "VslTemplate4Onboarding12Fragment"

    override val configLayoutRes: Int
        get() = dataOnboardingContent.layoutSegments[1]
}
