/*
 * Onboarding page that uses the fifth entry of layoutSegments as its layout. newInstance stores
 * the content under ARG_SCREEN_TYPE for the base class to read lazily. The list needs at least
 * five entries, or the lookup throws.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob1

import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import androidx.core.os.bundleOf

class VslTemplate4Onboarding15Fragment : VslTemplate4Onboarding1BaseFragment() {
    companion object {
        fun newInstance(data: OnboardingConfig.IOnboardingData.OnboardingContent): VslTemplate4Onboarding15Fragment {
            return VslTemplate4Onboarding15Fragment().apply {
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
        }
    }

    override fun getTAG(): String = "VslTemplate4Onboarding15Fragment"

    override val configLayoutRes: Int
        get() = dataOnboardingContent.layoutSegments[4]
}
