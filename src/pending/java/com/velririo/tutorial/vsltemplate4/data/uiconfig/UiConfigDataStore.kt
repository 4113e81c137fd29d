package com.velririo.tutorial.vsltemplate4.data.uiconfig

import android.content.Context
import androidx.datastore.dataStore
import com.velririo.tutorial.vsltemplate4.model.AppUiConfig

/**
 * DataStore allows one active instance per file per process; a top-level delegate keeps it single.
 */
private val Context.tutorialUIConfig by dataStore(
    fileName = "app_config.pb",
    serializer = AppConfigSerializer
)

private val Context.tutorialColorPalette by dataStore(
    fileName = "onboarding_color_palette.pb",
    serializer = AppUiPreferencesSerializer
)

/**
 * False on null; stops at the first failed check, cache flags before full content validation.
 */
fun AppUiConfig?.areAssetsValidAndCached(): Boolean {
    if (this == null) return false
    if(validateOnboardingScreens().isValid.not()) return false
    if(VideoCacheManager.instance.isAllVideoCached.not()) return false
    if(ImageCacheManager.instance.isAllImageCached.not()) return false
    return onboardingScreens.validateAllContent().isValid
}
