/*
 * Groups the splash, language, onboarding, app-resume and system settings that
 * VslFirstOpenSDKCore.setConfigTemplate receives. appResumeConfig falls back to
 * AppResumeConfig.DEFAULT when omitted, and the open properties let subclasses override any value.
 */
package com.velririo.tutorial.vsltemplatecore

import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeConfig
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.SplashConfig
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

open class VslCoreTemplateConfig(
    open val splashConfig: SplashConfig,
    open val languageConfig: LanguageConfig,
    open val onboardingConfig : OnboardingConfig,
    open val appResumeConfig: AppResumeConfig = AppResumeConfig.DEFAULT,
    open val systemConfig: SystemConfig
)
