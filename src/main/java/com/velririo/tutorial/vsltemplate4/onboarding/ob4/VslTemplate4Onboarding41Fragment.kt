/*
 * Builds the first variant of the fourth onboarding page, which takes its layout from the content
 * passed to newInstance.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob4

import androidx.core.os.bundleOf
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

class VslTemplate4Onboarding41Fragment : VslTemplate4Onboarding4BaseFragment() {

    /**
     * Uses the first layout segment, so an empty layoutSegments list makes this index throw.
     */
    override val configLayoutRes: Int
        get() = dataOnboardingContent.layoutSegments[0].toInt()

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        fun newInstance(data: OnboardingConfig.IOnboardingData.OnboardingContent) : VslTemplate4Onboarding41Fragment {
            return VslTemplate4Onboarding41Fragment().apply {
                // Uses the same key string that the base class reads when it loads the content.
                arguments = bundleOf(ARG_SCREEN_TYPE to data)
            }
        }
    }

    override val TAG: String
        get() = "VslTemplate4Onboarding41Fragment"
}
