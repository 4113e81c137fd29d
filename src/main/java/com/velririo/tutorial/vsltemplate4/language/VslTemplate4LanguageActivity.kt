/*
 * Runs a first-open language picker on top of FOCoreLanguageActivity, supplying its layout,
 * adapter, views, prefs and the initial ordered list built from the remote language codes.
 * updateUI checks the required view ids, swaps in an image Next button when the stored UI config
 * and cached image pass validation, and follows languageState to enable or dim Next. Pressing Next
 * sets the resume helper's inline-ad flag, goes through InterstitialAdManager.reuseInterSplash,
 * and in its callback stores completion and the chosen code, then opens onboarding or the main
 * screen and finishes. onCreate relaunches and exits the process when the SDK is not ready.
 */
package com.velririo.tutorial.vsltemplate4.language

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.tutorial.core.ads.InterstitialAdManager
import com.velririo.tutorial.core.lfo.FOCoreLanguageActivity
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.utils.LanguageUtils
import com.velririo.tutorial.utils.restartLauncherActivity
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeLifecycleHelper
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.data.uiconfig.ImageCacheManager
import com.velririo.tutorial.vsltemplate4.data.uiconfig.UiConfigDataStore
import com.velririo.tutorial.vsltemplate4.data.uiconfig.validateContent
import com.velririo.tutorial.vsltemplate4.data.uiconfig.validateLfoConfig
import com.velririo.tutorial.vsltemplate4.language.adapter.VslTemplate4LanguageAdapter
import com.velririo.tutorial.vsltemplate4.model.AppUiConfig
import com.velririo.tutorial.vsltemplate4.model.VslTemplate4LanguageModel
import com.velririo.tutorial.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class VslTemplate4LanguageActivity : FOCoreLanguageActivity<VslTemplate4LanguageModel>() {

    /**
     * Read on first access, which happens when the base class asks for layoutRes.
     */
    private val languageConfig: LanguageConfig by lazy {
        VslTemplate4FirstOpenSDK.configTemplate.languageConfig
    }
    /**
     * Loaded once per activity; null means nothing is stored, which isRemoteCorrect treats as
     * invalid.
     */
    val appUiConfig: AppUiConfig? by lazy {
        UiConfigDataStore(this).getConfig()
    }

    /**
     * True only when the config exists, passes validateLfoConfig, the LFO image is cached and
     * lfoConfig content is valid; a null anywhere in that chain gives false. Called from updateUI
     * and again on every enableLanguageNext.
     */
    private fun isRemoteCorrect() : Boolean {
        val remoteConfig = appUiConfig ?: return false
        if(!remoteConfig.validateLfoConfig().isValid){
            return false
        }
        if (ImageCacheManager.instance.isLFOImageCached){
            if (remoteConfig.lfoConfig?.validateContent()?.isValid == true) {
                return true
            }
        }
        return false
    }

    override val nativeAdView: FrameLayout?
        get() = findViewById(com.velririo.tutorial.R.id.nativeAdView)

    override val nativeAdShimmer: ShimmerFrameLayout?
        get() = findViewById(com.velririo.ads.R.id.shimmer_container_native)


    override val vslPrefsManager: VslTemplate4PrefsManager
        get() = VslTemplate4PrefsManager.instance

    override val layoutRes: Int
        get() = languageConfig.layoutId

    override fun getFOLanguageAdapter(): FOCoreLanguageAdapter<VslTemplate4LanguageModel, VslTemplate4LanguageAdapter.LanguageVH> {
        return VslTemplate4LanguageAdapter()
    }

    /**
     * Throws a NullPointerException if the layout lacks this id.
     */
    override val recyclerView: RecyclerView
        get() = findViewById<RecyclerView>(com.velririo.tutorial.R.id.recyclerViewLanguageList)!!

    override fun initLanguageUiState(): LanguageUiState<VslTemplate4LanguageModel> {
        // Uses the device locale from the system resources, not any locale applied to this
        // activity, and keeps only its language part.
        val defaultLanguage = Resources.getSystem().configuration.locales.get(0).language
        // Copied into a mutable list so the branches below can reorder it in place.
        val languages = LanguageUtils.mappingLanguageModel<VslTemplate4LanguageModel>(
            this,
            vslTemplate4RemoteConfig.listLanguageCode,
            VslTemplate4LanguageModel::class
        ).toMutableList()

        when (defaultLanguage) {
            "fr" -> {
                // Ưu tiên Hindi -> Anh -> Pháp
                val frLang = languages.firstOrNull { it.languageCode == "fr" }
                val enLang = languages.firstOrNull { it.languageCode == "en-US" }
                val hiLang = languages.firstOrNull { it.languageCode == "hi" }

                // Thứ tự mong muốn: Hindi -> English -> French (those the remote list has)
                val priority = listOfNotNull(hiLang, enLang, frLang)

                // Các ngôn ngữ còn lại (trừ 3 ngôn ngữ ưu tiên)
                val remaining = languages.filterNot {it.languageCode in listOf("fr", "en-US", "hi") }

                // Sắp xếp lại danh sách
                languages.apply {
                    // Clearing and refilling the same list keeps the reordered result in the
                    // variable read by the return below.
                    clear()
                    addAll(priority + remaining)
                }
            }

            "en-US" -> {
                // Nếu là English, giữ nguyên (có thể không cần đưa lên đầu)
            }

            else -> {
                // Các ngôn ngữ khác: đưa ngôn ngữ mặc định về vị trí thứ 3
                val defaultLanguageIndex =
                    languages.indexOfFirst { it.languageCode == defaultLanguage }
                // When the system language is not in the remote list, the order stays as the
                // remote config gave it.
                if (defaultLanguageIndex != -1) {
                    val defaultLanguageModel = languages.removeAt(defaultLanguageIndex)
                    // The system language moves to index 2, e.g. [a, b, c, de] becomes [a, b, de,
                    // c]; with fewer than two entries left it goes last.
                    languages.add(minOf(2, languages.size), defaultLanguageModel)
                }
            }
        }

        // distinct keeps the first copy of each duplicate. The initial selection is the first
        // entry, so an empty remote list throws IndexOutOfBoundsException here.
        return LanguageUiState(languages.distinct(), languages[0])
    }

    /**
     * Hook run inside the Next callback before the prefs are written; it does nothing by default.
     */
    open fun onButtonLanguageNextListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the SDK or its config is not ready, the launcher is restarted and the process is
        // killed; the return skips super.onCreate.
        if (onInterceptProcessDeath()) {
            restartLauncherActivity()
            Runtime.getRuntime().exit(0)
            return
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * True means the SDK is not ready, which onCreate treats as a reason to restart.
     */
    override fun onInterceptProcessDeath(): Boolean {
        val isInject =
            VslTemplate4FirstOpenSDK.isReady && VslTemplate4FirstOpenSDK.isConfigReady()
        return !isInject
    }

    private fun onNextButtonClicked() {
        // The flag stays set until the reuseInterSplash callback clears it.
        appResumeHelper.setInlineAdShowing(true)

        InterstitialAdManager.reuseInterSplash(
            this,
            vslTemplate4RemoteConfig.canReuseInterSplashLanguage
        ) {
            appResumeHelper.setInlineAdShowing(false)
            onButtonLanguageNextListener()
            vslPrefsManager.isCompletedLFO = true
            // The !! depends on Next being disabled until a language is chosen; onNextFlow reads
            // this value, so it must be written first.
            vslPrefsManager.selectedLanguageCode = languageState.value.languageSelected!!.languageCode
            onNextFlow()
        }
    }

    private fun onNextFlow(){
        // Onboarding is opened without extras; only the main-screen branch forwards them.
        if(vslPrefsManager.canShowTutorialFlow()){
            startActivity(Intent(this@VslTemplate4LanguageActivity, VslTemplate4OnboardingActivity::class.java))
        }else{
            // Reuses the incoming extras so whatever launched this screen reaches the main screen
            // along with the selected code.
            val extras = this@VslTemplate4LanguageActivity.intent.extras ?: Bundle()
            extras.putString(
                VslTemplate4FirstOpenSDK.ARG_KEY_SELECTED_LANGUAGE_CODE,
                vslPrefsManager.selectedLanguageCode
            )
            VslTemplate4FirstOpenSDK.startMain(this@VslTemplate4LanguageActivity, extras)
        }
        // Runs in both branches, so Back does not return to the picker.
        finish()
    }

    val appResumeHelper: AppResumeLifecycleHelper by lazy {
        AppResumeLifecycleHelper(this)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the helper until the decor view's queued work has run, after the window
        // is attached.
        window.decorView.post {
            appResumeHelper.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        appResumeHelper.onStop()
    }

    override fun applyPropertyNativeAd(nativeAdHelper: NativeAdHelper) {
        super.applyPropertyNativeAd(nativeAdHelper)
        // Lets the resume helper see clicks on the native ad.
        appResumeHelper.attachAdClickListener(nativeAdHelper)
    }

    open fun enableLanguageNext(isLanguageSelected: Boolean) {
        val imageButton = findViewById<View>(com.velririo.tutorial.R.id.imageButtonLanguageNext)
        val button = findViewById<View>(com.velririo.tutorial.R.id.buttonLanguageNext)
        // The image button is only visible when updateUI swapped it in; otherwise the text button
        // is updated.
        if(isRemoteCorrect()){
            if (imageButton?.visibility == View.VISIBLE) updateButtonAlphaAndState(imageButton, isLanguageSelected)
            else updateButtonAlphaAndState(button, isLanguageSelected)
        }else{
            updateButtonAlphaAndState(button, isLanguageSelected)
        }
    }

    private fun updateButtonAlphaAndState(btnNext: View?, isLanguageSelected: Boolean) {
        btnNext?.apply {
            isEnabled = isLanguageSelected
            // For example, with no selection the button is disabled and drawn at half opacity.
            alpha = if (isLanguageSelected) 1.0f else 0.5f
        }
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        val coreRecyclerViewLangList =
            findViewById<View?>(com.velririo.tutorial.R.id.recyclerViewLanguageList)
        // error throws IllegalStateException, so a layout missing a required id fails at startup.
        if (coreRecyclerViewLangList == null) {
            error("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml")
        }
        val coreButtonLanNext =
            findViewById<View?>(com.velririo.tutorial.R.id.buttonLanguageNext)
        if (coreButtonLanNext == null) {
            error("Require id buttonLanguageNext as View for activity_language.xml")
        }

        val nativeAdViewFrameLayout =
            findViewById<View?>(com.velririo.tutorial.R.id.nativeAdView)
        if (nativeAdViewFrameLayout == null) {
            error("Require id nativeAdView as FrameLayout for activity_language.xml")
        }

        val nativeAdShimmerFrameLayout =
            findViewById<View?>(com.velririo.ads.R.id.shimmer_container_native)
        if (nativeAdShimmerFrameLayout == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml")
        }

        // Set whether or not the image button replaces this one later.
        coreButtonLanNext.setOnClickListener {
            onNextButtonClicked()
        }

        lifecycleScope.launch {
            if(isRemoteCorrect()){
                findViewById<View?>(com.velririo.tutorial.R.id.buttonLanguageNext)?.apply {
                    visibility = View.INVISIBLE
                }
                findViewById<ImageView>(com.velririo.tutorial.R.id.imageButtonLanguageNext)?.apply {
                    visibility = View.VISIBLE
                    Glide.with(this@VslTemplate4LanguageActivity).asDrawable().load(appUiConfig?.lfoConfig?.buttonUrlOrPath).into(this)
                    // parseColor throws IllegalArgumentException on a malformed hex string. SRC_IN
                    // tints the drawable's own shape with that color.
                    appUiConfig?.lfoConfig?.buttonColorHex?.let { setColorFilter( Color.parseColor(it), PorterDuff.Mode.SRC_IN) }
                    setBackgroundColor(Color.TRANSPARENT)
                    setOnClickListener {
                        onNextButtonClicked()
                    }
                }
            }

            // distinctUntilChanged calls enableLanguageNext once for the current state, then only
            // when selection presence flips. launchIn starts a separate collector in
            // lifecycleScope.
            languageState.map { it.languageSelected != null }.distinctUntilChanged().onEach {
                enableLanguageNext(it)
            }.launchIn(lifecycleScope)
        }
    }
}
