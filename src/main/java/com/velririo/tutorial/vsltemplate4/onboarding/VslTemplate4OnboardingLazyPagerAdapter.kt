/*
 * A pager adapter that copies the given pages into a mutable list for the base adapter and returns
 * each position's fragment straight from that list.
 */
package com.velririo.tutorial.vsltemplate4.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.velririo.tutorial.core.onboarding.component.OnboardingFragmentLazyPager
import com.velririo.tutorial.core.onboarding.component.OnboardingLazyPagerAdapter
import com.velririo.tutorial.core.onboarding.component.OnboardingViewPagerItem

class VslTemplate4OnboardingLazyPagerAdapter<T : OnboardingFragmentLazyPager>(
    fm: FragmentManager,
    pages: List<OnboardingViewPagerItem<T>>,
    lifecycleOwner: LifecycleOwner
) :
    OnboardingLazyPagerAdapter<T>(fm, pages.toMutableList(), lifecycleOwner) {

    /**
     * There is no bounds check, so a position outside pages throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return pages[position].fragment
    }
}
