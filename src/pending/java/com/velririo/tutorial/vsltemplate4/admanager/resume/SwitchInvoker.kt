package com.velririo.tutorial.vsltemplate4.admanager.resume

import androidx.compose.runtime.mutableStateOf
import com.velririo.billing.config.VslBillingConfig
import com.velririo.billing.style.createDefaultTypography
import com.velririo.billing.style.defaultScreenScale
import com.velririo.billing.style.getLightColors
import com.velririo.tutorial.vsltemplate4.data.uiconfig.VideoCacheManager
import com.velririo.tutorial.vsltemplate4.language.VslTemplate4LanguageActivity
import com.velririo.tutorial.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import org.koin.viewmodel.a
import serializers.FetchConfigContinuation
import serializers.ListSerializer

// Shared zero-argument callback; the index selects which body runs.
class SwitchInvoker(val index: Int) : () -> Any? {
    /**
     * Branches are picked by position, so inserting or reordering one changes what every later
     * index runs.
     */
    override fun invoke(): Any? = when (index) {
        0 -> InterstitialAdHelper.defaultAdValue()
        1 -> InterstitialAdHelper.defaultLoadValue()
        2 -> InterstitialAdHelper.defaultShowValue()
        3 -> InterstitialAdHelper.defaultStateValue()
        4 -> VideoCacheManager.createHttpDataSourceFactory()
        5 -> VslTemplate4LanguageActivity.getDefaultLanguageConfig()
        6 -> VslTemplate4OnboardingActivity.createOnboardingConfig()
        // Indices 7 and 22 throw IllegalStateException whenever invoked; the others return a
        // value.
        7 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
        // Empty blocks return Unit.
        8 -> {}
        9 -> {}
        10 -> {}
        11 -> {}
        12 -> getLightColors()
        13 -> defaultScreenScale()
        14 -> createDefaultTypography()
        15 -> false
        16 -> {}
        17 -> {}
        18 -> {}
        19 -> {}
        20 -> a()
        21 -> ListSerializer(FetchConfigContinuation, 0)
        22 -> error("No ToastController provided! Make sure to provide LocalToastController in CompositionLocalProvider")
        23 -> {}
        // The trailing Unit makes the result Unit even when toolsListener is null and the safe
        // call yields null.
        24 -> {
            VslBillingConfig.toolsListener?.onSettingClick()
            Unit
        }
        25 -> {
            VslBillingConfig.toolsListener?.onBackClick()
            Unit
        }
        26 -> {
            VslBillingConfig.toolsListener?.onSettingClick()
            Unit
        }
        27 -> {
            VslBillingConfig.toolsListener?.onBackClick()
            Unit
        }
        // Any index outside 0..28, negatives included, also gets a new false state; each call
        // creates a separate state.
        28 -> mutableStateOf(false)
        else -> mutableStateOf(
            value = false
        )
    }
}
