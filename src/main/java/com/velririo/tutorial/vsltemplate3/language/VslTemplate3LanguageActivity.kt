/*
 * Builds the first-open language picker by filling in the base language activity's hooks: layout,
 * views, prefs manager, adapter and the initial list state. The initial state takes the remote
 * language list and moves languages around it based on the device's primary system language. In
 * updateUI the activity checks that the required views exist. It then links the Next button to the
 * selected language held in languageState and, on click, saves the choice and opens either the
 * question flow or onboarding, as remote config decides.
 */
package com.velririo.tutorial.vsltemplate3.language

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
import com.velririo.tutorial.utils.LanguageUtils
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplate3.language.adapter.VslTemplate3LanguageAdapter
import com.velririo.tutorial.vsltemplate3.model.VslTemplate3LanguageModel
import com.velririo.tutorial.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.velririo.tutorial.vsltemplate3.question.VslTemplate3Question1Activity
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class VslTemplate3LanguageActivity : FOCoreLanguageActivity<VslTemplate3LanguageModel>() {


    /**
     * Read once on first access and cached, so layoutRes always gives the same layout for this
     * activity instance.
     */
    private val languageConfig: LanguageConfig by lazy { VslTemplate3FirstOpenSDK.configTemplate.languageConfig }

    override val vslPrefsManager: VslCorePrefsManager
        get() = VslTemplate3PrefsManager.getInstance()


    override val layoutRes: Int
        get() = languageConfig.layoutId

    override val recyclerView: RecyclerView
        get() = findViewById<RecyclerView>(R.id.recyclerViewLanguageList)!!

    override val nativeAdView: FrameLayout?
        get() = findViewById(R.id.nativeAdView)

    override fun initLanguageUiState(): LanguageUiState<VslTemplate3LanguageModel> {
        // Resources.getSystem() gives the system locale rather than the app's own configuration,
        // and language is only the language part, for example "fr".
        val current = Resources.getSystem().configuration.locales.get(0).language
        val listLanguage = LanguageUtils.mappingLanguageModel<VslTemplate3LanguageModel>(
            this,
            vslTemplate3RemoteConfig.getListLanguageCode(),
            VslTemplate3LanguageModel::class
        )
            .toMutableList()
        var selected: VslTemplate3LanguageModel? = null
        // Only the French branch is reordered by a fixed list, of those of fr, en-US and hi that
        // the remote list has.
        if (current == "fr") {
            // French devices get Hindi, English and French at the top, then the rest
            val french = listLanguage.find { it.languageCode == "fr" }
            // Each find returns null when the remote list lacks that code, and listOfNotNull then
            // drops it.
            val english = listLanguage.find { it.languageCode == "en-US" }
            val hindi = listLanguage.find { it.languageCode == "hi" }
            val specialLanguage = listOfNotNull(
                hindi,
                english,
                french
            )
            val otherLanguage = listLanguage.filter {
                // Codes outside these three keep their original relative order.
                it.languageCode !in listOf(
                    "fr", "en-US", "hi"
                )
            }
            listLanguage.clear()
            listLanguage.addAll(specialLanguage + otherLanguage)
        } else if (current != "en-US") {
            // For example, with [en-US, fr, es, pt, de] and a German device, de is removed,
            // leaving four entries, and goes back in at min(2, 4) = 2: [en-US, fr, de, es, pt].
            selected = listLanguage.find { it.languageCode == current }
            selected?.let {
                listLanguage.remove(it)
                // Puts the device language third, or last if fewer than two other entries remain
                // after removal.
                listLanguage.add(minOf(2, listLanguage.size), it)
            }
        }
        // The initial selection is whichever entry ends up first after reordering, so on a French
        // device it is Hindi when the list has hi.
        return LanguageUiState(listLanguage.distinct(), listLanguage[0])
    }

    override fun getFOLanguageAdapter(): FOCoreLanguageAdapter<VslTemplate3LanguageModel, VslTemplate3LanguageAdapter.LanguageVH> =
        VslTemplate3LanguageAdapter()

    override val nativeAdShimmer: ShimmerFrameLayout?
        get() = findViewById(com.velririo.ads.R.id.shimmer_container_native)

    /**
     * finish() removes the language screen from the back stack, so Back from the next screen does
     * not return here.
     */
    private fun onNextFlow() {
        startActivity(
            if (vslTemplate3RemoteConfig.showQuestionFlow) Intent(
                this,
                VslTemplate3Question1Activity::class.java
            )
            else Intent(this, VslTemplate3OnboardingActivity::class.java)
        )
        finish()
    }

    open fun onButtonLanguageNextListener() {
    }


    override fun updateUI(savedInstanceState: Bundle?) {
        val recyclerViewLanguageList: RecyclerView? =
            findViewById(R.id.recyclerViewLanguageList)
        if (recyclerViewLanguageList == null) {
            // error() throws IllegalStateException and returns Nothing, so after each check the
            // view is smart-cast to non-null.
            error("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml")
        }

        val buttonLanguageNext: View? = findViewById(R.id.buttonLanguageNext)
        if (buttonLanguageNext == null) {
            error("Require id buttonLanguageNext as View for activity_language.xml")
        }

        val nativeAdView: FrameLayout? = findViewById(R.id.nativeAdView)
        if (nativeAdView == null) {
            error("Require id nativeAdView as FrameLayout for activity_language.xml")
        }

        val shimmerContainerNative: ShimmerFrameLayout? =
            findViewById(com.velririo.ads.R.id.shimmer_container_native)
        if (shimmerContainerNative == null) {
            error("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml")
        }


        buttonLanguageNext.setOnClickListener {
            onButtonLanguageNextListener()
            vslPrefsManager.isCompletedLFO = true
            // The !! relies on the button being enabled only while a language is selected, which
            // the flow below enforces.
            vslPrefsManager.selectedLanguageCode = languageState.value.languageSelected!!.languageCode
            onNextFlow()
        }

        // distinctUntilChanged applies enable/alpha only when selection presence flips;
        // launchIn(lifecycleScope) cancels the collection when the activity is destroyed.
        languageState.map { it.languageSelected != null }.distinctUntilChanged().onEach {
            buttonLanguageNext.apply {
                isEnabled = it
                alpha = if (it) 1f else 0.5f
            }
        }.launchIn(lifecycleScope)
    }
}
