/*
 * Runs a language-picker screen that orders the configured languages by device locale, hands its
 * views, adapter, prefs and layout to the base activity, and moves on once a language is chosen.
 * The base activity is expected to take the initial state from initLanguageUiState and call
 * updateUI. updateUI wires the Next button and enables it only while languageState holds a
 * selection. A click runs the subclass hook, saves the choice, then opens the question or
 * onboarding flow and closes this screen.
 */
package com.velririo.tutorial.vsltemplate2.language

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.tutorial.core.lfo.FOCoreLanguageActivity
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig
import com.velririo.tutorial.vsltemplate2.language.adapter.VslTemplate2LanguageAdapter
import com.velririo.tutorial.vsltemplate2.model.VslTemplate2LanguageModel
import com.velririo.tutorial.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.velririo.tutorial.vsltemplate2.question.VslTemplate2Question1Activity
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class VslTemplate2LanguageActivity : FOCoreLanguageActivity<VslTemplate2LanguageModel>() {
    /**
     * Lazy, so the SDK config is read on first use, such as when layoutRes is read.
     */
    private val languageConfig : LanguageConfig by lazy { VslTemplate2FirstOpenSDK.configTemplate.languageConfig }
    /**
     * Each read calls findViewById again, and the non-null assertion throws if the layout has no
     * such list.
     */
    override val recyclerView: RecyclerView
        get() = findViewById<RecyclerView>(R.id.recyclerViewLanguageList)!!
    override val nativeAdView: FrameLayout?
        get() = findViewById(R.id.nativeAdView)
    override val nativeAdShimmer: ShimmerFrameLayout?
        get() = findViewById(com.velririo.ads.R.id.shimmer_container_native)

    override fun getFOLanguageAdapter(): FOCoreLanguageAdapter<VslTemplate2LanguageModel, VslTemplate2LanguageAdapter.LanguageVH> =
        VslTemplate2LanguageAdapter()

    override val vslPrefsManager: VslCorePrefsManager
        get() = VslTemplate2PrefsManager.getInstance()

    override val layoutRes: Int
        get() = languageConfig.layoutId

    /**
     * Hook for subclasses that runs before the choice is saved.
     */
    open fun onButtonLanguageNextListener() {}

    // French devices list Hindi, English and French first; other non-English devices move their language to the third slot
    override fun initLanguageUiState(): FOCoreLanguageActivity.LanguageUiState<VslTemplate2LanguageModel> {
        // Reads the system configuration's first locale, so a locale set only inside the app does
        // not change the ordering.
        val deviceLang = Resources.getSystem().configuration.locales[0].language

        val languagesList = languageConfig.listLanguage
        // The cast throws if any configured entry is not a VslTemplate2LanguageModel.
        val list = languagesList.map { it as VslTemplate2LanguageModel }.toMutableList()
        val finalList = when (deviceLang) {
            "fr" -> {
                // Those of French, English and Hindi that the configured list has come first.
                val fr = list.find { it.languageCode == "fr" }
                val en = list.find { it.languageCode == "en" }
                val hi = list.find { it.languageCode == "hi" }
                val others = list.filter { it.languageCode !in listOf("fr", "en", "hi") }
                // Example: on a French device, the list [de, en, fr] becomes [en, fr, de], since
                // Hindi is missing and is dropped by listOfNotNull.
                listOfNotNull(hi, en, fr) + others
            }

            "en" -> {
                // English devices keep the configured order unchanged.
                list
            }

            else -> {
                // If the device language is not in the list, current is null and the list is
                // returned as configured.
                val current = list.find { it.languageCode == deviceLang }
                current?.let {
                    list.remove(it)
                    // Example: for [a, b, c, d] on a device set to d, this gives [a, b, d, c].
                    // With fewer than two other languages left, it goes last.
                    list.add(minOf(2, list.size), it)
                }
                list
            }
        }

        // The first entry after reordering goes in as the second argument, and distinct keeps that
        // entry first. An empty configured list makes finalList[0] throw.
        return FOCoreLanguageActivity.LanguageUiState(
            finalList.distinct(),
            finalList[0]
        )
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // These checks fail at once with a message naming the missing id, rather than failing
        // later through the getters' assertions.
        requireNotNull(findViewById<RecyclerView>(R.id.recyclerViewLanguageList)) { "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml" }
        requireNotNull(findViewById<View>(R.id.buttonLanguageNext)) { "Require id buttonLanguageNext as View for activity_language.xml" }
        requireNotNull(findViewById<FrameLayout>(R.id.nativeAdView)) { "Require id nativeAdView as FrameLayout for activity_language.xml" }
        requireNotNull(findViewById<ShimmerFrameLayout>(com.velririo.ads.R.id.shimmer_container_native)) { "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml" }

        findViewById<View>(R.id.buttonLanguageNext)!!.setOnClickListener(::onNextClicked)

        // distinctUntilChanged updates the button only when a selection appears or clears.
        // launchIn ties the collection to lifecycleScope, which ends it when the activity is
        // destroyed.
        languageState.map { it.languageSelected != null }.distinctUntilChanged().onEach {
            val nextButton = findViewById<View>(R.id.buttonLanguageNext)!!
            nextButton.isEnabled = it
            nextButton.alpha = if (it) 1f else 0.5f
        }.launchIn(lifecycleScope)
    }

    private fun onNextClicked(view: View) {
        onButtonLanguageNextListener()
        // Both values are saved before navigation, so the next screen sees them.
        vslPrefsManager.isCompletedLFO = true
        // Relies on the Next button being enabled only while a language is selected.
        vslPrefsManager.selectedLanguageCode = languageState.value.languageSelected!!.languageCode
        onNextFlow()
    }

    private fun onNextFlow() {
        // The remote config flag is read at click time and picks which screen comes next.
        val targetActivity = if (vslTemplate2RemoteConfig.showQuestionFlow) {
            VslTemplate2Question1Activity::class.java
        } else {
            VslTemplate2OnboardingActivity::class.java
        }
        val intent = Intent(this, targetActivity)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish()
    }
}
