/*
 * Drives the app's first-open flow on top of the VslTemplate4SplashActivity base: it supplies the
 * ad, language, onboarding and app-resume configuration, applies Firebase Remote Config values,
 * and decides which screen comes next. Launcher shortcuts built in handleRemoteConfig relaunch
 * this same activity with a "shortcut_action" extra. onCreate parks that extra in
 * BannerAdEvent.pendingAction, and nextScreen later reads and clears it to route to
 * UninstallActivity or the main activity. The stored language is applied in initDefaultLanguage,
 * and a language the user picks is persisted in nextScreen. The notification permission request is
 * turned into a suspending call through permissionCallback and permissionLauncher.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.lifecycle.lifecycleScope

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.HideNotificationContent
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.UninstallActivity
import com.elrino.rates.ModuleRate
import app.home.BannerAdEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.billing.config.VslBillingSDK
import com.velririo.tutorial.core.ads.HighFloorAdIds
import com.velririo.tutorial.core.ads.nativefullscreen.NativeAdPlacement
import com.velririo.tutorial.vsltemplate4.VslTemplate4Config
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeConfig
import com.velririo.tutorial.vsltemplate4.model.VslTemplate4LanguageModel
import com.velririo.tutorial.vsltemplate4.splash.VslTemplate4SplashActivity
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import com.velririo.tutorial.vsltemplatecore.config.NativeAdConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingContent
import com.velririo.tutorial.vsltemplatecore.config.SplashConfig

import app.ai.generate.RemoteConfigRepository

import app.language.LanguageConfig2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import viewmodel.AppViewModel

/**
 * Implements KoinComponent so the inject() delegates below can resolve dependencies in an
 * activity, whose constructor the framework calls.
 */
class AiPhotoVideoSplashActivity : VslTemplate4SplashActivity(), KoinComponent {

    /**
     * Set only while a POST_NOTIFICATIONS request is pending, where it resumes the suspended
     * onHandleAppAction. It is cleared if that coroutine is cancelled, and while it is null a
     * permission result is dropped.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires. The launcher only forwards the
     * granted flag to whatever callback is current.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionCallback?.invoke(isGranted)
        }

    companion object {
        const val defaultFlag = 0
    }
    /**
     * Resolved lazily by Koin on first access, so the view model is looked up when
     * initDefaultLanguage or handleRemoteConfig first touches it.
     */
    private val viewModel: AppViewModel by inject()
    private val remoteConfigRepository: RemoteConfigRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // USER_PORTRAIT allows portrait or reverse portrait, following the user's rotation
        // setting.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        // Shortcuts built in handleRemoteConfig put "uninstall" or "create_image" here. The value
        // goes into a global rather than a field because nextScreen runs only after the template's
        // splash and onboarding steps. The value is written only when the extra is present, so a
        // normal launch does not clear an action that is still pending.
        val action = intent
            ?.getStringExtra("shortcut_action")
        if (action != null) {
            BannerAdEvent.pendingAction = action
        }
    }

    /**
     * Layout that the template base inflates for the splash screen.
     */
    override val layoutRes: Int
        get() = R.layout.activity_splash

    @Suppress("HardcodedAsset")
    override fun initTemplateConfig(): VslTemplate4Config {
        return VslTemplate4Config(
            splashConfig = SplashConfig(
                banner = emptyList(),
                interstitialAd = listOf(
                    "YOUR_AD_UNIT_ID_INTER_SPLASH_1",
                    "YOUR_AD_UNIT_ID_INTER_SPLASH_2",
                ),
                nativeAdConfig = NativeAdConfig(
                    nativeAdIds = listOf(
                        "YOUR_AD_UNIT_ID_NATIVE_PRE_SPLASH_1",
                        "YOUR_AD_UNIT_ID_NATIVE_PRE_SPLASH_2",
                    ),
                    layoutId = R.layout.layout_ad_native_lfo_1,
                    layoutId2 = R.layout.layout_ad_native_lfo_2,
                    layoutId3 = R.layout.layout_ad_native_lfo_3,
                ),
                nativeAdFullScreenConfig = NativeAdConfig(
                    nativeAdIds = listOf(
                        "YOUR_AD_UNIT_ID_NATIVE_FULL_SPLASH_1",
                        "YOUR_AD_UNIT_ID_NATIVE_FULL_SPLASH_2",
                        "YOUR_AD_UNIT_ID_NATIVE_FULL_SPLASH_3",
                    ),
                    layoutId = R.layout.layout_onboarding_native_fullscreen,
                ),
                layoutNativeFullScreen = R.layout.layout_native_full_spl,
            ),
            languageConfig = LanguageConfig(
                layoutId = R.layout.activity_language,
                itemLayoutId = R.layout.item_language,
                nativeAd1 = NativeAdConfig(
                    nativeAdIds = listOf(
                        "YOUR_AD_UNIT_ID_NATIVE_PRE_LANGUAGE_1",
                        "YOUR_AD_UNIT_ID_NATIVE_PRE_LANGUAGE_2",
                        "YOUR_AD_UNIT_ID_NATIVE_PRE_LANGUAGE_3",
                        "YOUR_AD_UNIT_ID_NATIVE_PRE_LANGUAGE_4",
                    ),
                    layoutId = R.layout.layout_ad_native_lfo_1,
                    layoutId2 = R.layout.layout_ad_native_lfo_2,
                    layoutId3 = R.layout.layout_ad_native_lfo_3,
                ),
                nativeAd2 = NativeAdConfig(
                    nativeAdIds = listOf(
                        "YOUR_AD_UNIT_ID_NATIVE_SET_LANGUAGE_1",
                        "YOUR_AD_UNIT_ID_NATIVE_SET_LANGUAGE_2",
                        "YOUR_AD_UNIT_ID_NATIVE_SET_LANGUAGE_3",
                        "YOUR_AD_UNIT_ID_NATIVE_SET_LANGUAGE_4",
                    ),
                    layoutId = R.layout.layout_ad_native_lfo_1,
                    layoutId2 = R.layout.layout_ad_native_lfo_2,
                    layoutId3 = R.layout.layout_ad_native_lfo_3,
                ),
                listLanguage = listOf(
                    VslTemplate4LanguageModel(
                        languageCode = "en",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "ja",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "pt-PT",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "pt-BR",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "zh",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "tr",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "ar",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "ms",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "hi",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "de",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "id",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "es",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "fr",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "ru",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "nl",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "vi",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "ko",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "it",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "th",
                    ),
                    VslTemplate4LanguageModel(
                        languageCode = "fil",
                    ),
                ),
                null,
            ),
            onboardingConfig = OnboardingConfig(
                layoutId = R.layout.activity_onboarding,
                listOnboarding = buildList {
                    // First onboarding slot. Its layoutSegments lists five layouts, the first one
                    // the same as layoutId, paired with four native ad ids.
                    add(
                        OnboardingContent(
                            layoutId = R.layout.fragment_onboarding_1,
                            layoutSegments = listOf(
                                R.layout.fragment_onboarding_1,
                                R.layout.fragment_onboarding_1_2,
                                R.layout.fragment_onboarding_1_3,
                                R.layout.fragment_onboarding_1_4,
                                R.layout.fragment_onboarding_1_5,
                            ),
                            nativeAd = NativeAdConfig(
                                nativeAdIds = listOf(
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_1_1",
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_1_2",
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_1_3",
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_1_4",
                                ),
                                layoutId = R.layout.layout_ad_native_ob_1,
                                layoutId2 = R.layout.layout_ad_native_ob_2,
                                layoutId3 = R.layout.layout_ad_native_ob_3,
                            ),
                        ),
                    )
                    // Second slot. Its layoutSegments repeats fragment_onboarding_2 twice, so both
                    // segments share one layout.
                    add(
                        OnboardingContent(
                            layoutId = R.layout.fragment_onboarding_2,
                            layoutSegments = listOf(
                                R.layout.fragment_onboarding_2,
                                R.layout.fragment_onboarding_2,
                            ),
                            nativeAd = NativeAdConfig(
                                nativeAdIds = listOf(
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_2_1",
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_2_2",
                                ),
                                layoutId = R.layout.layout_ad_native_ob_1,
                                layoutId2 = R.layout.layout_ad_native_ob_2,
                                layoutId3 = R.layout.layout_ad_native_ob_3,
                            ),
                        ),
                    )
                    // Third slot is a full-screen native ad page rather than content, with a
                    // single layout and four ad ids. This is why the next content page is numbered
                    // 4.
                    add(
                        OnboardingAdFullScreen(
                            layoutId = R.layout.fragment_onboarding_ad_full_screen,
                            nativeAd = NativeAdConfig(
                                nativeAdIds = listOf(
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_FULL_1",
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_FULL_2",
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_FULL_3",
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_FULL_4",
                                ),
                                layoutId = R.layout.layout_onboarding_native_fullscreen,
                            ),
                        ),
                    )
                    // Fourth slot is built like the second: one layout listed twice as segments
                    // and two native ad ids.
                    add(
                        OnboardingContent(
                            layoutId = R.layout.fragment_onboarding_4,
                            layoutSegments = listOf(
                                R.layout.fragment_onboarding_4,
                                R.layout.fragment_onboarding_4,
                            ),
                            nativeAd = NativeAdConfig(
                                nativeAdIds = listOf(
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_4_1",
                                    "YOUR_AD_UNIT_ID_NATIVE_ONBOARDING_4_2",
                                ),
                                layoutId = R.layout.layout_ad_native_ob_1,
                                layoutId2 = R.layout.layout_ad_native_ob_2,
                                layoutId3 = R.layout.layout_ad_native_ob_3,
                            ),
                        ),
                    )
                },
                dotColorRes = R.color.dot_color,
            ),
            appResumeConfig = AppResumeConfig(
                appOpenAdIds = HighFloorAdIds(
                    highId = "YOUR_AD_UNIT_ID_OPEN_APP_HIGH",
                    normalId = "YOUR_AD_UNIT_ID_OPEN_APP_LOW",
                ),
                interAdIds = HighFloorAdIds(
                    highId = "YOUR_AD_UNIT_ID_INTER_HIGH",
                    normalId = "YOUR_AD_UNIT_ID_INTER_LOW",
                ),
                nativeAdIds = NativeAdPlacement(
                    adIds = HighFloorAdIds(
                        highId = "YOUR_AD_UNIT_ID_NATIVE_FULL_HIGH",
                        normalId = "YOUR_AD_UNIT_ID_NATIVE_FULL_LOW",
                    ),
                    layout = R.layout.layout_onboarding_native_fullscreen,
                ),
            ),
        )
    }

    /**
     * Blocks the calling thread until the view model returns the stored code. The code is handed
     * to LanguageConfig2 in every case, including "en-US". Only "en-US" maps to null for the base
     * class; any other code, for example "ja", is returned unchanged.
     */
    override fun initDefaultLanguage(): String? {
        val language = runBlocking {
            viewModel.getLanguageCode()
        }
        LanguageConfig2.setAppLanguage(language)
        if (language == "en-US") {
            return null
        }
        return language
    }

    /**
     * Runs each time the template hands over fetched Remote Config. The view model is synced
     * first, then billing placement, hide-app notification, feedback email, generate config,
     * shortcuts, rating module, and finally the repository on a coroutine.
     */
    override fun handleRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig) {
        viewModel.syncRemoteConfig(firebaseRemoteConfig)
        // FirebaseRemoteConfig.getString returns an empty string for a key with no value, and that
        // empty string reaches the decoder below.
        val hideAppJson =
            firebaseRemoteConfig.getString(RemoteConfigKeys.CONTENT_NOTI_HIDE_APP.key)

        val ratePlacement =
            firebaseRemoteConfig.getString("paywall_placement")
        // The billing SDK's placement is replaced only when the key holds non-blank text.
        // Otherwise it keeps its existing default.
        if (ratePlacement.isNotEmpty() && !ratePlacement.isBlank()) {
            VslBillingSDK.defaultPlacementBilling = ratePlacement
        }

        // Any decode failure yields null: an empty string, malformed JSON or missing required
        // fields. The nullable serializer also maps a literal JSON "null" to null. Every null
        // falls back to the built-in title and description below.
        val hideAppContent = try {
            Json.decodeFromString(
                HideNotificationContent.serializer().nullable,
                hideAppJson,
            )
        } catch (exception: Exception) {
            null
        }
        val defaultHideNoti = "✨ Your photo is almost here"
        val defaultHideDes = "Tap to continue your track."
        val notificationContent = hideAppContent ?: HideNotificationContent(
            title = defaultHideNoti,
            description = defaultHideDes,
        )
        // Stores a lambda on the application companion. It captures notificationContent as
        // resolved here, so whoever invokes it later shows this content through the view model,
        // and a later handleRemoteConfig call replaces it.
        AiPhotoVideoApplication.Companion.hideAppNotificationAction = {
            viewModel.showHideAppNotification(notificationContent)
        }

        // A blank or absent value falls back to a fixed address before being passed to ModuleRate.
        var emailFeedback =
            firebaseRemoteConfig.getString(RemoteConfigKeys.EMAIL_FEEDBACK.key)
        if (emailFeedback.isBlank()) {
            emailFeedback = "support@mail.example"
        }
        ModuleRate.setFeedbackEmail(emailFeedback)
        // Runs after the hide-app and feedback settings. Its placement relative to the other steps
        // keeps the view model's config sync split into a first step (syncRemoteConfig) and this
        // later one.
        viewModel.syncGenerateConfig(firebaseRemoteConfig)

        // getBoolean returns false for an absent key, so missing config takes the removal branch
        // below.
        val isEnabledUninstall =
            firebaseRemoteConfig.getBoolean(RemoteConfigKeys.ENABLED_FLOW_UNINSTALL.key)
        // The view model's context is used for both the system service and the shortcut intents
        // and labels.
        val appContext = viewModel.context
        // getSystemService can return null. The let below then skips all shortcut handling.
        val shortcutManagerCompat = appContext.getSystemService(ShortcutManager::class.java)

        shortcutManagerCompat?.let { manager ->
            val shortcuts = mutableListOf<ShortcutInfo>()

            // When enabled, both shortcuts are built here: uninstall and create_image. When
            // disabled, neither is built.
            if (isEnabledUninstall) {
                // Targets this splash activity, so a shortcut launch passes through splash and
                // onboarding before nextScreen routes it. NEW_TASK together with CLEAR_TASK starts
                // a fresh task in place of any existing one.
                val intentUninstall = Intent(appContext, AiPhotoVideoSplashActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    putExtra("shortcut_action", "uninstall")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                // The id "uninstall" must match the ids removed in the else branch. Rank 1 against
                // create_image's rank 0 orders the two within this app's dynamic shortcuts.
                val shortcutUninstall =
                    ShortcutInfo.Builder(appContext, "uninstall")
                        .setShortLabel(appContext.getString(R.string.shortcut_uninstall))
                        .setLongLabel(appContext.getString(R.string.shortcut_uninstall))
                        .setIcon(
                            Icon.createWithResource(
                                appContext,
                                R.drawable.ic_shortcut_uninstall,
                            ),
                        )
                        .setIntent(intentUninstall)
                        .setRank(1)
                        .build()

                shortcuts.add(shortcutUninstall)

                // Same target and flags as the uninstall intent. Only the extra differs, and
                // nextScreen forwards it to the main activity.
                val intentCreateImage =
                    Intent(appContext, AiPhotoVideoSplashActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("shortcut_action", "create_image")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }

                val shortcutCreateImage =
                    ShortcutInfo.Builder(appContext, "create_image")
                        .setShortLabel(appContext.getString(R.string.shortcut_create_image))
                        .setLongLabel(appContext.getString(R.string.shortcut_create_image))
                        .setIcon(
                            Icon.createWithResource(
                                appContext,
                                R.drawable.ic_shortcut_create_image,
                            ),
                        )
                        .setIntent(intentCreateImage)
                        .setRank(0)
                        .build()

                // Both shortcuts are in the list, ready to replace the current dynamic set.
                shortcuts.add(shortcutCreateImage)
            } else {
                // Removes the two known ids one at a time when the flow is disabled.
                manager.removeDynamicShortcuts(listOf("uninstall"))
                manager.removeDynamicShortcuts(listOf("create_image"))
            }

            // setDynamicShortcuts replaces the entire dynamic set with this list. In the disabled
            // branch the list is empty, so all dynamic shortcuts end up cleared.
            manager.setDynamicShortcuts(shortcuts)

        }
        // The rating module reads its own settings from the same config instance.
        ModuleRate.syncWithRemoteConfig(firebaseRemoteConfig)
        // Launched in lifecycleScope on the main dispatcher. The rest of handleRemoteConfig does
        // not wait for it, and it is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            remoteConfigRepository.applyRemoteConfig(firebaseRemoteConfig)
        }
    }


    /**
     * A tap on imgApp starts onHandleAppAction in a coroutine. The safe call skips wiring if the
     * layout has no such view.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.imgApp)
            ?.setOnClickListener { lifecycleScope.launch { onHandleAppAction() } }
    }

    /**
     * Called by the template when the first-open flow finishes; bundle is null when the flow
     * passes no arguments.
     */
    override fun nextScreen(context: Context, bundle: Bundle?) {
        // A language chosen on the picker is persisted through the view model, blocking until the
        // save returns, and then applied to LanguageConfig2, before any next activity is started.
        if (bundle != null) {
            val selectedLanguageCode =
                bundle.getString(VslTemplate4FirstOpenSDK.ARG_KEY_SELECTED_LANGUAGE_CODE)
            if (selectedLanguageCode != null) {
                runBlocking {
                    viewModel.setAppLanguage(this@AiPhotoVideoSplashActivity, selectedLanguageCode)
                }
                LanguageConfig2.setAppLanguage(selectedLanguageCode)
            }

        }
        // Read-then-clear, so a shortcut action is acted on once. A later pass through nextScreen
        // sees null and opens the main screen normally.
        val action = BannerAdEvent.pendingAction
        BannerAdEvent.pendingAction = null

        // The uninstall shortcut bypasses the main activity entirely and returns straight after
        // starting UninstallActivity. NEW_TASK is needed because context may not be an activity.
        if (action == "uninstall") {
            val intent =
                Intent(context, UninstallActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

            context.startActivity(intent)
            return
        }

        // Every other case opens the main activity in a cleared task. A non-null action such as
        // "create_image" is forwarded under the same extra key.
        val intent =
            Intent(context, AiPhotoVideoMainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK

                if (action != null) {
                    putExtra("shortcut_action", action)
                }
            }

        context.startActivity(intent)
    }

    /**
     * Runs the base behavior first, then ensures the notification permission on API 33 and above.
     * It suspends until the user answers the system dialog.
     */
    override suspend fun onHandleAppAction() {
        super.onHandleAppAction()
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A return of 0 is PackageManager.PERMISSION_GRANTED, so an already-granted permission
            // skips the dialog.
            if (checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == 0) {
                true
            } else {
                // Bridges the callback-based launcher into a suspend call. The callback resumes
                // the continuation with the user's answer, and the isActive check keeps a result
                // that arrives after cancellation from resuming it.
                suspendCancellableCoroutine { cont ->
                    permissionCallback = { isGranted ->
                        if (cont.isActive) cont.resume(isGranted, {})
                    }
                    // Cancellation clears the shared callback so a late result is dropped instead
                    // of reaching a finished continuation.
                    cont.invokeOnCancellation { permissionCallback = null }
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Below API 33 notifications need no runtime permission, so this branch yields true
            // without asking.
            true
        }
    }
}
