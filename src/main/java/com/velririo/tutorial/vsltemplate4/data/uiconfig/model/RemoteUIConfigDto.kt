package com.velririo.tutorial.vsltemplate4.data.uiconfig.model

import kotlinx.serialization.Serializable

/** DTO cấu hình UI từ xa: splash, lfo và các màn onboarding. */
@Serializable
data class RemoteUIConfigDto(
    val splash: SplashConfigDto? = null,
    val lfo: LfoConfigDto? = null,
    val onb1: OnboardingScreenConfigDto? = null,
    val onb2: OnboardingScreenConfigDto? = null,
    val onb4: OnboardingScreenConfigDto? = null
)
