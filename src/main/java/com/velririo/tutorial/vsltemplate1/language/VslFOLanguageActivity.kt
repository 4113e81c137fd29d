/*
 * Sets up a first-open language picker on top of a generic base activity. It takes the layout,
 * views, adapter and prefs manager from the SDK's config template, orders the configured languages
 * for the device locale, and wires up the next button. initLanguageUiState builds the starting
 * list and selection. updateUI then checks that the layout has the four required views and enables
 * the next button only while languageState holds a selection. On click it records completion and
 * the chosen code, then moves to onboarding and closes this screen.
 */
package com.velririo.tutorial.vsltemplate1.language

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.ads.R as AdsR
import com.velririo.tutorial.core.lfo.FOCoreLanguageActivity
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.data.prefs.VslFOPrefsManager
import com.velririo.tutorial.vsltemplate1.language.adapter.VslFOLanguageAdapter
import com.velririo.tutorial.vsltemplate1.model.VslFOLanguageModel
import com.velririo.tutorial.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class VslFOLanguageActivity : FOCoreLanguageActivity<VslFOLanguageModel>() {
    /**
     * Resolved lazily on first use, so the SDK's config template must already be set when
     * layoutRes or the language list is first read.
     */
    private val languageConfig: LanguageConfig by lazy {
        VslFirstOpenSDK.configTemplate.languageConfig
    }
    override val layoutRes: Int
        get() = languageConfig.layoutId

    override val nativeAdView: FrameLayout?
        get() = findViewById(R.id.nativeAdView)

    /**
     * The non-null assertion throws if the inflated layout lacks this id.
     */
    override val recyclerView: RecyclerView
        get() = findViewById<RecyclerView>(R.id.recyclerViewLanguageList)!!

    override val nativeAdShimmer: ShimmerFrameLayout?
        get() = findViewById(AdsR.id.shimmer_container_native)

    override fun getFOLanguageAdapter(): FOCoreLanguageAdapter<VslFOLanguageModel, VslFOLanguageAdapter.LanguageVH> =
        VslFOLanguageAdapter()

    override val vslPrefsManager: VslFOPrefsManager
        get() = VslFOPrefsManager.instance

    /**
     * Empty by default; subclasses can use it to run code on the click before the prefs are
     * written and the next screen starts.
     */
    open fun onButtonLanguageNextListener() {

    }

    override fun initLanguageUiState(): LanguageUiState<VslFOLanguageModel> {
        val deviceLanguage: String =
            Resources.getSystem().configuration.locales[0].language

        // Each configured entry is cast to VslFOLanguageModel, so an entry of another type throws
        // ClassCastException; the mutable copy lets the next branch reorder it.
        val originalList = this.languageConfig.listLanguage
            .map { it as VslFOLanguageModel }
            .toMutableList()

        val sortedList = when {
            // French devices get Hindi, English and French at the top
            deviceLanguage == "fr" -> {
                // Those of "fr", "en" and "hi" that the configured list has come first.
                val fr = originalList.find { it.languageCode == "fr" }
                val en = originalList.find { it.languageCode == "en" }
                val hi = originalList.find { it.languageCode == "hi" }
                val others = originalList.filter { it.languageCode !in listOf("fr", "en", "hi") }
                // listOfNotNull drops any of the three that is not configured; for a configured
                // [de, fr, hi] the result is [hi, fr, de].
                listOfNotNull(hi, en, fr) + others
            }

            // On other non-English devices the device language moves to the third slot when it is
            // configured; English devices keep the configured order.
            deviceLanguage != "en" -> {
                val selected = originalList.find { it.languageCode == deviceLanguage }
                if (selected != null) {
                    originalList.remove(selected)
                    // Third place, or last with fewer than two entries left after the removal. For
                    // [en, hi, de, vi] on a "vi" device the result is [en, hi, vi, de].
                    originalList.add(minOf(2, originalList.size), selected)
                }
                originalList
            }

            else -> originalList
        }

        // distinct drops repeated entries by the model's equality, and the first entry is
        // preselected, so an empty configured list throws IndexOutOfBoundsException here.
        return LanguageUiState(sortedList.distinct(), sortedList[0])
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        val recyclerLanguage: RecyclerView? = this.findViewById(R.id.recyclerViewLanguageList)
        if (recyclerLanguage == null) {
            // error throws IllegalStateException, and after each check Kotlin smart-casts the view
            // to non-null.
            error("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml")
        }
        val nextButton: View? = this.findViewById(R.id.buttonLanguageNext)
        if (nextButton == null) {
            error("Require id buttonLanguageNext as View for activity_language.xml")
        }
        val layoutLanguageNative: FrameLayout? = this.findViewById(R.id.nativeAdView)
        if (layoutLanguageNative == null) {
            error("Require id nativeAdView as FrameLayout for activity_language.xml")
        }
        val containerLanguageShimmer: ShimmerFrameLayout? = this.findViewById(AdsR.id.shimmer_container_native)
        if (containerLanguageShimmer == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml")
        }
        // The hook runs first, then completion and the chosen code are saved, then onboarding
        // starts and finish removes this activity from the back stack.
        nextButton.setOnClickListener {
            onButtonLanguageNextListener()
            vslPrefsManager.isCompletedLFO = true
            // The cast assumes a selection; the button is only enabled while languageSelected is
            // non-null.
            val selectedLanguage = languageState.value.languageSelected as VslFOLanguageModel
            vslPrefsManager.selectedLanguageCode = selectedLanguage.languageCode

            startActivity(
                Intent(
                    this,
                    VslFOOnboardingActivity::class.java
                )
            )
            finish()
        }
        // distinctUntilChanged touches the button only when selection presence flips; collection
        // runs in lifecycleScope and is cancelled with the activity, and a disabled button is
        // shown at half alpha.
        this.languageState.map { it.languageSelected != null }.distinctUntilChanged().onEach {
            nextButton.isEnabled = it
            nextButton.alpha = if (it) 1.0f else 0.5f
        }.launchIn(this.lifecycleScope)


    }

}
