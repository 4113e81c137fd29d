package com.velririo.tutorial.core.lfo

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.tutorial.core.CoreFirstOpenActivity
import com.velririo.tutorial.core.ads.NativeFactory
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.data.model.FOLanguage
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapterCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Base of the first-open language screens: a list of languages with one selected, and a native ad
 * under it. The selection lives in [languageState]; a language picked on one screen is handed to
 * the next language screen opened with [openNextLFO].
 */
abstract class FOCoreLanguageActivity<T : FOLanguage> : CoreFirstOpenActivity() {

    data class LanguageUiState<T>(
        val languages: List<T>,
        val languageSelected: T?,
    )

    abstract val nativeAdView: FrameLayout?

    abstract val nativeAdShimmer: ShimmerFrameLayout?

    abstract val recyclerView: RecyclerView

    /** Null when the screen shows no native ad. */
    open val nativeAdConfiguration: NativeConfig?
        get() = null

    abstract fun getFOLanguageAdapter(): FOCoreLanguageAdapter<T, *>

    abstract fun initLanguageUiState(): LanguageUiState<T>

    private val _languageState: MutableStateFlow<LanguageUiState<T>> by lazy {
        MutableStateFlow(initLanguageUiState().let { state ->
            // A language handed over by the previous language screen stays selected here.
            val handedOver = intent.selectedLanguage()?.languageCode
            state.languages.firstOrNull { it.languageCode == handedOver }
                ?.let { state.copy(languageSelected = it) } ?: state
        })
    }

    val languageState: StateFlow<LanguageUiState<T>>
        get() = _languageState.asStateFlow()

    private var languageAdapter: FOCoreLanguageAdapter<T, *>? = null

    private var nativeAdHelper: NativeAdHelper? = null

    /** Called when the user picks a language in the list. */
    open fun onLanguageSelected(language: T) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        setUpLanguageList()
        loadNativeAd()
    }

    private fun setUpLanguageList() {
        val adapter = getFOLanguageAdapter()
        languageAdapter = adapter
        val state = languageState.value
        adapter.items = state.languages
        adapter.itemSelected = state.languageSelected
        adapter.setOnLanguageCallbackListener(object : FOCoreLanguageAdapterCallback<T> {
            override fun onItemClick(language: T) {
                _languageState.update { it.copy(languageSelected = language) }
                adapter.itemSelected = language
                onLanguageSelected(language)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun loadNativeAd() {
        val config = nativeAdConfiguration
        // No config, ad switched off or a purchased user: the ad area is hidden.
        if (config == null || !config.canShowAd || AppPurchase.getInstance().isPurchased) {
            nativeAdView?.visibility = View.GONE
            nativeAdShimmer?.visibility = View.GONE
            return
        }
        val helper = NativeFactory.createNativeHelper(
            this,
            this,
            NativeFactory.createNativeConfig(
                adUnitId = config.adUnitId,
                canShowAd = config.canShowAd,
                canReloadAd = true,
                layoutId = config.layoutId
            )
        )
        nativeAdView?.let { helper.setNativeContentView(it) }
        nativeAdShimmer?.let { helper.setShimmerLayoutView(it) }
        helper.setEnablePreloadWithKey(config.canPreloadAd, config.preloadKey)
        applyPropertyNativeAd(helper)
        nativeAdHelper = helper
        helper.requestAds(NativeAdParam.Request.create())
    }

    /** Lets a screen configure the native ad helper before its first request. */
    open fun applyPropertyNativeAd(nativeAdHelper: NativeAdHelper) {}

    /**
     * Opens the next language screen with the selected language and the extras this screen was
     * started with, and closes this one.
     */
    fun openNextLFO(activityClass: Class<*>) {
        val next = Intent(this, activityClass)
        intent.extras?.let { next.putExtras(it) }
        languageState.value.languageSelected?.let { next.putExtra(ARG_LANGUAGE_SELECTED, it) }
        startActivity(next)
        finish()
    }

    private fun Intent.selectedLanguage(): FOLanguage? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(ARG_LANGUAGE_SELECTED, FOLanguage::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra(ARG_LANGUAGE_SELECTED)
        }

    companion object {
        private const val ARG_LANGUAGE_SELECTED = "ARG_LANGUAGE_SELECTED"
    }
}
