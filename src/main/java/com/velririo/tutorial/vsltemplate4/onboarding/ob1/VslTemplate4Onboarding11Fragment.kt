/*
 * Onboarding page that uses the first entry of layoutSegments as its layout. newInstance stores
 * the content in arguments under ARG_SCREEN_TYPE, where the base class reads it back lazily. An
 * empty layoutSegments list makes the layout lookup throw.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob1

import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import androidx.core.os.bundleOf

class VslTemplate4Onboarding11Fragment : VslTemplate4Onboarding1BaseFragment() {
    companion object {
        fun newInstance(data: OnboardingConfig.IOnboardingData.OnboardingContent): VslTemplate4Onboarding11Fragment {
            return VslTemplate4Onboarding11Fragment().apply {
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
        }
    }

    override fun getTAG(): String = "VslTemplate4Onboarding11Fragment"

    override val configLayoutRes: Int
        get() = dataOnboardingContent.layoutSegments[0]
}
