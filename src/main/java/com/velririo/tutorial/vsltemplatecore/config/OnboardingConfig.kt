/*
 * Describes an onboarding flow: a layout resource, the ordered list of page entries, and colour
 * resources for selected and unselected dots. Each entry is a parcelable sealed variant, either a
 * content page or one of two full-screen ad pages, and each carries a native ad config.
 */
package com.velririo.tutorial.vsltemplatecore.config

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.velririo.tutorial.R
import kotlinx.parcelize.Parcelize

data class OnboardingConfig(
    @LayoutRes
    val layoutId: Int,
    val listOnboarding: List<IOnboardingData>,
    @ColorRes
    val selectedDotColorRes: Int = R.color.color_btn_action,
    @ColorRes
    val dotColorRes: Int = R.color.color_normal_dot
){
    /**
     * Sealed, so implementations are limited to this module and package, which lets
     * when-expressions over entries be checked for exhaustiveness; Parcelable lets entries be
     * stored in a Bundle.
     */
    sealed interface IOnboardingData : Parcelable {
        val nativeAdConfig: NativeAdConfig

        /**
         * Each variant supplies this as a constructor property, and nativeAdConfig returns it.
         */
        val nativeAd: NativeAdConfig

        @Parcelize
        data class OnboardingContent(
            @LayoutRes
            val layoutId: Int,
            @IdRes
            val layoutSegments: List<Int> = emptyList(),
            override val nativeAd: NativeAdConfig,
        ) : IOnboardingData {
            /**
             * Returns the same object as nativeAd, so callers can read the ad config through
             * either property.
             */
            override val nativeAdConfig: NativeAdConfig
                get() = nativeAd
        }

        @Parcelize
        data class OnboardingAdFullScreen(
            @LayoutRes
            val layoutId: Int,
            override val nativeAd: NativeAdConfig,
        ) : IOnboardingData {
            override val nativeAdConfig: NativeAdConfig
                get() = nativeAd
        }

        @Parcelize
        data class OnboardingAdFullScreenOB5(
            @LayoutRes
            val layoutId: Int,
            override val nativeAd: NativeAdConfig,
        ) : IOnboardingData {
            override val nativeAdConfig: NativeAdConfig
                get() = nativeAd
        }
    }
}
