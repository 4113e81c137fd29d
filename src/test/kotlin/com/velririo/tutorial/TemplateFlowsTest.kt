/*
 * Runs each of the three first-open templates from a test splash subclass whose config has fixed
 * layouts, three languages and four onboarding pages, plus two answers for templates 2 and 3. Each
 * splash's nextScreen override starts the local Done activity. walk builds the splash, then uses
 * nextScreen to keep tapping the current screen until it starts another, records that screen's
 * simple name and builds it, ending at Done. Every test calls its template SDK's init before
 * walking, setUp pauses the Choreographer, and tearDown stops Koin.
 */
package com.velririo.tutorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.velririo.tutorial.vsltemplate1.VslFOTemplate1Config
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.model.VslFOLanguageModel
import com.velririo.tutorial.vsltemplate1.splash.VslFOSplashActivity
import com.velririo.tutorial.vsltemplate2.VslTemplate2Config
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.model.VslTemplate2AnswerModel
import com.velririo.tutorial.vsltemplate2.model.VslTemplate2LanguageModel
import com.velririo.tutorial.vsltemplate2.splash.VslTemplate2SplashActivity
import com.velririo.tutorial.vsltemplate3.VslTemplate3Config
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.model.VslTemplate3AnswerModel
import com.velririo.tutorial.vsltemplate3.model.VslTemplate3LanguageModel
import com.velririo.tutorial.vsltemplate3.splash.VslTemplate3SplashActivity
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import com.velririo.tutorial.vsltemplatecore.config.NativeAdConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingContent
import com.velririo.tutorial.vsltemplatecore.config.SplashConfig
import com.velririo.tutorial.vsltemplate2.config.QuestionConfig as Question2
import com.velririo.tutorial.vsltemplate3.config.QuestionConfig as Question3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** Templates 1-3 of the first-open SDK, started by a caller's splash as the README shows, walk to the caller's next screen. */
@RunWith(RobolectricTestRunner::class)
class TemplateFlowsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Paused, the Choreographer no longer answers frames at once, so the main looper can reach
     * idle between steps.
     */
    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)

    /**
     * A later test would otherwise meet this test's Koin context still running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun template1() {
        VslFirstOpenSDK.init(app)
        // Template 1 has no question screens: two language screens, one onboarding activity for
        // all four pages, then Done.
        assertEquals(listOf("Splash1", "VslFOLanguage1Activity", "VslFOLanguage2Activity", "VslFOOnboardingActivity", "Done"), walk(Splash1::class.java))
    }

    @Test
    fun template2() {
        VslTemplate2FirstOpenSDK.init(app)
        // Template 2 adds two question screens between the language screens and onboarding.
        assertEquals(listOf("Splash2", "VslTemplate2Language1Activity", "VslTemplate2Language2Activity", "VslTemplate2Question1Activity",
            "VslTemplate2Question2Activity", "VslTemplate2OnboardingActivity", "Done"), walk(Splash2::class.java))
    }

    @Test
    fun template3() {
        VslTemplate3FirstOpenSDK.init(app)
        assertEquals(listOf("Splash3", "VslTemplate3Language1Activity", "VslTemplate3Language2Activity",
            "VslTemplate3Question1Activity", "VslTemplate3Question2Activity", "VslTemplate3OnboardingActivity", "Done"), walk(Splash3::class.java))
    }

    /** Starts the caller's splash, then picks the second language / first answer and taps Next on each screen until nextScreen. */
    private fun walk(splash: Class<out Activity>): List<String> {
        // The first name recorded is the nested splash class name, such as Splash1.
        var screen: Activity = Robolectric.buildActivity(splash, Intent(app, splash)).setup().get()
        val seen = mutableListOf(screen.javaClass.simpleName)
        // The cap of 10 names ends a walk that never reaches Done; the longest expected walk has
        // 7.
        while (seen.size < 10) {
            // Reset for each screen, so a new language or question screen gets its row tapped
            // before Next is pressed.
            var picked = false
            val intent = nextScreen(screen) {
                // a language row takes taps anywhere, an answer row on its check mark; Next only once one is picked
                val language = it.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)
                val answers = it.findViewById<RecyclerView>(R.id.recyclerViewAnswerList)
                // Position 1 is the second language, "fr" in these configs; on a question screen
                // position 0, the first answer, is taken.
                val row = language?.findViewHolderForAdapterPosition(1)?.itemView
                    ?: answers?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.checkboxAnswerItem)
                // While a list is shown and nothing is picked yet, only the row is tapped, and
                // picked stays false until performClick returns true; on later steps, or on
                // screens with neither list such as onboarding, each Next button found is clicked.
                if ((language ?: answers) != null && !picked) picked = row?.performClick() ?: false
                else listOf(R.id.buttonLanguageNext, R.id.buttonQuestionNext, R.id.btnNextOnboarding).forEach { id -> it.findViewById<View>(id)?.performClick() }
            }
            // Nested classes are named with '$', so "TemplateFlowsTest$Done" is cut to "Done"; SDK
            // activities keep the part after the last dot.
            seen += intent.component!!.className.substringAfterLast('.').substringAfterLast('$')
            // Done is not built: reaching it is the end of the walk.
            if (seen.last() == "Done") break
            // Each screen is built from the exact intent the app started, so its extras come
            // along.
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
        return seen
    }


    /**
     * An empty activity marking where the SDK hands control back to the caller.
     */
    class Done : Activity()

    companion object {
        /**
         * Four native ad ids shared by every native slot; the splash interstitial list gets a
         * fifth.
         */
        private val ids = (1..4).map { "YOUR_AD_UNIT_ID_$it" }
        private val ad = NativeAdConfig(ids, R.layout.layout_ad_native_lfo_1)
        private val splash = SplashConfig(banner = listOf("YOUR_AD_UNIT_ID_BANNER"), interstitialAd = ids + "YOUR_AD_UNIT_ID_5")
        /**
         * Used by all three splashes; only the language model type differs between templates.
         */
        private fun language(langs: List<com.velririo.tutorial.core.data.model.FOLanguage>) =
            LanguageConfig(R.layout.activity_language, R.layout.item_language, nativeAd1 = ad, nativeAd2 = ad, listLanguage = langs)
        /**
         * Three content pages and one full-screen ad page, all with the same native ad config.
         */
        private val onboarding = OnboardingConfig(R.layout.activity_onboarding, listOf(
            OnboardingContent(R.layout.fragment_onboarding_1, nativeAd = ad),
            OnboardingAdFullScreen(R.layout.fragment_onboarding_ad_full_screen, nativeAd = ad),
            OnboardingContent(R.layout.fragment_onboarding_2, nativeAd = ad), OnboardingContent(R.layout.fragment_onboarding_4, nativeAd = ad)))
        private val answers = listOf(R.string.fo_answer_photo, R.string.fo_answer_video)
        /**
         * Starts Done from the given context; every splash's nextScreen override calls this.
         */
        private fun done(context: Context) = context.startActivity(Intent(context, Done::class.java))
    }

    /**
     * The template 1 splash with its hooks left empty: no UI update, no remote config handling and
     * no default language, so the walk depends only on the config below.
     */
    class Splash1 : VslFOSplashActivity() {
        override val layoutRes get() = R.layout.activity_splash
        override fun updateUI(savedInstanceState: Bundle?) {}
        override fun handleRemoteConfig(remoteConfig: FirebaseRemoteConfig) {}
        override fun initDefaultLanguage(): String? = null
        override fun nextScreen(context: Context, data: Bundle?) = done(context)
        override fun initTemplate1Config() = VslFOTemplate1Config(splash,
            language(listOf("en", "fr", "de").map { VslFOLanguageModel(null, it, it) }), onboarding)
    }

    /**
     * Like Splash1, plus a question config whose rows come from the two answers, with the shared
     * ad in both native slots.
     */
    class Splash2 : VslTemplate2SplashActivity() {
        override val layoutRes get() = R.layout.activity_splash
        override fun updateUI(savedInstanceState: Bundle?) {}
        override fun handleRemoteConfig(remoteConfig: FirebaseRemoteConfig) {}
        override fun initDefaultLanguage(): String? = null
        override fun nextScreen(context: Context, data: Bundle?) = done(context)
        override fun initTemplate1Config() = VslTemplate2Config(splash,
            language(listOf("en", "fr", "de").map { VslTemplate2LanguageModel(null, it, it) }), onboarding,
            Question2(R.layout.activity_question, R.layout.item_answer, answers.map { VslTemplate2AnswerModel(it) }, ad, ad))
    }

    /**
     * Template 3's language model takes only the code, where templates 1 and 2 take three
     * arguments.
     */
    class Splash3 : VslTemplate3SplashActivity() {
        override val layoutRes get() = R.layout.activity_splash
        override fun updateUI(savedInstanceState: Bundle?) {}
        override fun handleRemoteConfig(remoteConfig: FirebaseRemoteConfig) {}
        override fun initDefaultLanguage(): String? = null
        override fun nextScreen(context: Context, data: Bundle?) = done(context)
        override fun initTemplateConfig() = VslTemplate3Config(splash,
            language(listOf("en", "fr", "de").map { VslTemplate3LanguageModel(it) }), onboarding,
            Question3(R.layout.activity_question, R.layout.item_answer, answers.map { VslTemplate3AnswerModel(it) }, ad, ad))
    }
}
