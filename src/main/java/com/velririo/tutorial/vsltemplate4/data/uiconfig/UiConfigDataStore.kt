/*
 * Stores onboarding content and a color palette in two DataStore files and builds an AppUiConfig
 * from them. Reads go through the two Flows, which emit default instances on read errors.
 * getConfig blocks the caller, takes the first value of both Flows within 200 ms, and resolves
 * each stored color id against the palette, leaving an empty string when no id matches. The update
 * functions write on Dispatchers.IO: the palette is replaced as a whole, while onboarding and LFO
 * updates start from the stored message and replace only one part.
 */
package com.velririo.tutorial.vsltemplate4.data.uiconfig

import android.content.Context
import androidx.datastore.dataStore
import com.velririo.tutorial.vsltemplate4.model.AppUiConfig
import android.util.Log
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import com.velririo.tutorial.vsltemplate4.model.AppColorPalette
import com.velririo.tutorial.vsltemplate4.model.ButtonUiConfig
import com.velririo.tutorial.vsltemplate4.model.LfoUiConfig
import com.velririo.tutorial.vsltemplate4.model.OnboardingScreenType
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import app.banner.BannerConfig
import app.banner.ColorMessage
import app.banner.CustomColorList
import app.banner.LfoButtonMessage
import app.banner.OnboardingConfig2
import app.banner.OnboardingConfigBuilder

/**
 * Top-level delegate, so each file gets one DataStore instance; this file holds the onboarding
 * steps and the LFO button message.
 */
private val Context.tutorialUIConfig by dataStore(
    fileName = "app_config.pb",
    serializer = AppConfigSerializer
)

/**
 * Holds the palette in which getConfig and createOnboardConfig look up colors by colorId.
 */
private val Context.tutorialColorPalette by dataStore(
    fileName = "onboarding_color_palette.pb",
    serializer = AppUiPreferencesSerializer
)

/**
 * Runs its checks in order and stops at the first failure: null config, invalid onboarding
 * screens, uncached videos, uncached images, then per-screen content validation, whose result is
 * returned.
 */
fun AppUiConfig?.areAssetsValidAndCached(): Boolean {
    if (this == null) return false
    if(validateOnboardingScreens().isValid.not()) return false
    if(VideoCacheManager.instance.isAllVideoCached().not()) return false
    if(ImageCacheManager.instance.isAllImageCached.not()) return false
    return onboardingScreens.validateAllContent().isValid
}

class UiConfigDataStore(private val context: Context) {
    // On a read error the stored config falls back to the default instance
    val appConfigFlow: Flow<OnboardingConfig2> =
        context.tutorialUIConfig.data.catch { t: Throwable ->
            Log.e(TAG, "Get app config failed", t)
            emit(OnboardingConfig2.getDefaultInstance())
        }

    /**
     * Same fallback as appConfigFlow, using the palette's default instance.
     */
    val appUiConfigDataStore: Flow<CustomColorList> =
        context.tutorialColorPalette.data.catch { t: Throwable ->
            Log.e(TAG, "Get app ui config failed", t)
            emit(CustomColorList.getDefaultInstance())
        }

    /**
     * Resets only the onboarding and LFO file; the palette file keeps its colors.
     */
    suspend fun clearSettings() {
        context.tutorialUIConfig.updateData {
            OnboardingConfig2.getDefaultInstance()
        }
    }

    /**
     * runBlocking blocks the calling thread until both reads finish. If they take longer than 200
     * ms, withTimeout throws TimeoutCancellationException out of this call instead of returning
     * null. Null comes back only when enableOnboardConfigContent is false.
     */
    fun getConfig(): AppUiConfig? = runBlocking {
        if (!VslTemplate4RemoteFirstOpenConfiguration.enableOnboardConfigContent) return@runBlocking null
        withTimeout(200.milliseconds) {
            val appConfig: OnboardingConfig2 = appConfigFlow.first()
            Log.d(TAG, "Get App config $appConfig")
            val uiConfig: CustomColorList = appUiConfigDataStore.first()
            Log.d(TAG, "Get UI config $uiConfig")
            // lfoButtonColor is used as a palette id: with a palette entry of id "a" and value
            // "#FF0000", an lfoButtonColor of "a" gives "#FF0000", and an unknown id gives "".
            AppUiConfig(
                lfoConfig = LfoUiConfig(
                    buttonUrlOrPath = appConfig.lfo.lfoButton,
                    buttonColorHex =
                        uiConfig.getCustomColorsList()
                            .find { it.colorId == appConfig.lfo.lfoButtonColor }?.colorValue ?: ""
                ),
                onboardingScreens = listOf(
                    createOnboardConfig(OnboardingScreenType.ONB1, appConfig.onb1, uiConfig),
                    createOnboardConfig(OnboardingScreenType.ONB2, appConfig.onb2, uiConfig),
                    createOnboardConfig(OnboardingScreenType.ONB4, appConfig.onb4, uiConfig)
                )
            )
        }
    }

    /**
     * Maps one stored step to an OnboardingUiScreen; every color field is looked up by colorId in
     * the palette, as in getConfig, and an id with no match gives an empty string.
     */
    private fun createOnboardConfig(
        type: OnboardingScreenType,
        onbItem: BannerConfig,
        uiConfig: CustomColorList
    ) = OnboardingUiScreen(
        type = type,
        content = onbItem.content,
        backgroundTextColorHex =
            uiConfig.getCustomColorsList()
                .find { it.colorId == onbItem.backgroundTextColor }?.colorValue ?: "",
        title = onbItem.title,
        titleColorHex =
            uiConfig.getCustomColorsList()
                .find { it.colorId == onbItem.titleColor }?.colorValue ?: "",
        subtitle = onbItem.subtitle,
        subtitleColorHex =
            uiConfig.getCustomColorsList()
                .find { it.colorId == onbItem.subtitleColor }?.colorValue ?: "",
        buttonConfig = ButtonUiConfig(
            text = onbItem.buttonContent,
            textColorHex =
                uiConfig.getCustomColorsList()
                    .find { it.colorId == onbItem.buttonContentColor }?.colorValue ?: ""
        ),
        isImageDisplayed = onbItem.isImage,
        sliderColorHex =
            uiConfig.getCustomColorsList()
                .find { it.colorId == onbItem.sliderColor }?.colorValue ?: "",
        showBackgroundContent = onbItem.showBackgroundContent
    )

    /**
     * True whenever getConfig returns non-null, so it only reflects enableOnboardConfigContent and
     * whether the reads succeed. Screen contents and cached assets are not checked here; a timeout
     * exception from getConfig passes through.
     */
    fun isConfigValid(): Boolean {
        val appUiConfig = getConfig()
        Log.d(TAG, "Checking if config is valid $appUiConfig")
        return appUiConfig != null
    }

    /**
     * Builds a new palette from uiConfig.colors alone, so colors missing from the argument are
     * dropped; returns the value that was stored.
     */
    suspend fun updateColorPalette(uiConfig: AppColorPalette): CustomColorList {
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "Updating color palette $uiConfig")
            return@withContext context.tutorialColorPalette.updateData {
                CustomColorList.newBuilder().apply {
                    addAllCustomColors(ArrayList(uiConfig.colors.map {
                        ColorMessage.newBuilder().apply {
                            setColorId2(it.id)
                            setColorValue2(it.hexValue)
                        }.build()
                    }))
                }.build() as CustomColorList
            }
        }
    }

    suspend fun updateOnboardingConfig(type: OnboardingScreenType, onbConfig: OnboardingUiScreen): OnboardingConfig2 {
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "Updating onboarding config $type: $onbConfig")
            return@withContext context.tutorialUIConfig.updateData {
                // Starts from the stored config, so the other steps and the LFO message keep their
                // values and only the step for type is replaced.
                val configBuilder = it.toBuilder() as OnboardingConfigBuilder
                val bannerConfig = BannerConfig.newBuilder().apply {
                    setContent2(onbConfig.content)
                    setBackgroundTextColor2(onbConfig.backgroundTextColorHex)
                    setTitle2(onbConfig.title)
                    setTitleColor2(onbConfig.titleColorHex)
                    setSubtitle2(onbConfig.subtitle)
                    setSubtitleColor2(onbConfig.subtitleColorHex)
                    setButtonContent2(onbConfig.buttonConfig.text)
                    setButtonContentColor2(onbConfig.buttonConfig.textColorHex)
                    // A null isImageDisplayed is stored as false.
                    setIsImage2(onbConfig.isImageDisplayed ?: false)
                    setSliderColor2(onbConfig.sliderColorHex)
                    setShowBackgroundContent2(onbConfig.showBackgroundContent)
                }
                when(type) {
                    OnboardingScreenType.ONB1 -> configBuilder.setOnboardingStep1(bannerConfig)
                    OnboardingScreenType.ONB2 -> configBuilder.setOnboardingStep2(bannerConfig)
                    OnboardingScreenType.ONB4 -> configBuilder.setOnboardingStep4(bannerConfig)
                    else -> TODO()
                }
                configBuilder.build() as OnboardingConfig2
            }
        }
    }

    /**
     * Keeps the stored onboarding steps and replaces only the LFO button message.
     */
    suspend fun updateLfoConfig(lfoConfig: LfoUiConfig): OnboardingConfig2 {
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "Updating LFO config $lfoConfig")
            return@withContext context.tutorialUIConfig.updateData {
                (it.toBuilder() as OnboardingConfigBuilder).apply {
                    setLfo2(
                        LfoButtonMessage.newBuilder().apply {
                            setLfoButton2(lfoConfig.buttonUrlOrPath)
                            setLfoButtonColor2(lfoConfig.buttonColorHex)
                        }
                    )
                }.build() as OnboardingConfig2
            }
        }
    }

    companion object {
        private const val TAG = "UiConfigDataStore"
    }
}
