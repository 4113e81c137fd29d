package com.velririo.tutorial.core.onboarding.component

import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.tutorial.core.ads.config.NativeConfig

/**
 * Contract shared between the onboarding host and its child screens.
 *
 * [Parent] belongs to the host [androidx.fragment.app.FragmentActivity]; [Children] is implemented
 * by each onboarding page fragment.
 */
interface FOOnboardingHost {

    /** Implemented by onboarding screens. */
    interface Children {
        /** Parent host; typically the hosting activity. */
        val parent: Parent?

        val nativeConfig: NativeConfig?

        val containerNativeAd: FrameLayout?

        val shimmerNativeAd: ShimmerFrameLayout?

        /** Loads onboarding native ad for this page. */
        fun requestAd()

        /** Whether the ad should be reloaded when the user returns to this page. */
        fun enableReloadAdWhenReturnPage() = true

        /**
         * Full-screen native ad page.
         */
        interface AdFullScreen : Children {
            /**
             * When true, the full-screen page creates and starts a new auto-next job each time it
             * is selected, releasing the previous one first.
             */
            fun enableAutoNextPage(): Boolean
        }

        /**
         * Pager-based screen.
         */
        interface Onboarding : Children {
            fun cancelAd()
        }
    }

    /** Implemented by the onboarding host. */
    interface Parent {
        /** Moves to the next page. */
        fun nextPage()

        /** Returns the [Children] after the given [child]. */
        fun getNextChildren(child: Children): Children?

        /** Index of [child] in the ordered children list used by the host. */
        fun getIndexOfChildren(child: Children): Int

        /**
         * Native ad helper provided by the host for [child].
         */
        fun getChildrenNativeAd(child: Children): NativeAdHelper?

        /** Cancels the ad of the next screen. */
        fun cancelAdNextScreen()
    }
}
