/*
 * Base question screen: it shows the configured answers in a RecyclerView and enables Next only
 * while at least one answer is selected. Next leads to onboarding, while subclasses may jump to
 * another question screen with openNextQuestionScreen. Intent extras carry the chosen answer and
 * scroll offset, so the next screen can restore both. Views, adapter and ad helper are lazy and
 * built on first read. The view finders use `!!`, so they need the layout ids that updateUI
 * checks.
 */
package com.velririo.tutorial.vsltemplate2.question

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.AdNativeMediation
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.adnative.params.NativeLayoutMediation
import com.velririo.ads.helper.adnative.preload.NativeAdPreloadClientOption
import com.velririo.tutorial.R
import com.velririo.tutorial.core.CoreFirstOpenActivity
import com.velririo.tutorial.core.ads.NativeFactory
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.vsltemplate2.VslTemplate2Config
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.config.QuestionConfig
import com.velririo.tutorial.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.velririo.tutorial.vsltemplate2.model.VslTemplate2AnswerModel
import com.velririo.tutorial.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.velririo.tutorial.vsltemplate2.question.adapter.VslTemplate2QuestionAdapter

abstract class VslTemplate2QuestionActivity : CoreFirstOpenActivity() {

    /**
     * The cast in provideQuestionConfig throws ClassCastException unless the SDK template is a
     * VslTemplate2Config.
     */
    private val questionConfig: QuestionConfig by lazy { provideQuestionConfig() }

    /**
     * One adapter per screen, used for the list, the Next button state and the answer passed
     * forward.
     */
    private val questionAdapter: VslTemplate2QuestionAdapter by lazy { createQuestionAdapter() }

    private val recyclerView: RecyclerView by lazy { findRecyclerView() }
    private val buttonQuestionNext: View by lazy { findButtonQuestionNext() }
    /**
     * Null when the subclass gives no ad config; initNativeAd then hides both ad views.
     */
    private val nativeAdHelper: NativeAdHelper? by lazy { createNativeAdHelper() }

    @Suppress("DEPRECATION")
    private fun parseIntentSelectedAnswer(): VslTemplate2AnswerModel? {
        // Android 13 and above use the typed getter. Older versions fall back to the deprecated
        // untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_SELECTED_ANSWER, VslTemplate2AnswerModel::class.java)
        } else {
            intent.getParcelableExtra(ARG_SELECTED_ANSWER)
        }
    }

    /**
     * -1 means absent: a missing or null extra yields -1 and so null, while a stored 240 yields
     * 240.
     */
    private fun parseIntentRecyclerViewOffset(): Int? {
        return intent.getIntExtra(ARG_OFFSET_RECYCLER_VIEW, -1)
            .takeIf { it != -1 }
    }

    /**
     * error() throws IllegalStateException, so `return error(...)` never returns; the checks come
     * first because the lazy finders would fail less clearly.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        if (findViewById<View?>(R.id.recyclerViewAnswerList) == null)
            return error("Require id recyclerViewAnswerList as RecyclerView for activity_question.xml")
        if (findViewById<View?>(R.id.buttonQuestionNext) == null)
            return error("Require id buttonQuestionNext as View for activity_question.xml")

        setupRecyclerView()
        setupActionNextButton()
    }

    private fun setupRecyclerView() {
        // Marks the config item whose title equals the passed answer's title; first() throws
        // NoSuchElementException if none matches, and with duplicate titles only the first is
        // marked.
        parseIntentSelectedAnswer()?.let { selectedAnswer ->
            val item =
                questionConfig.answers.first { it.title == selectedAnswer.title }
            item.isSelected = true
        }
        questionAdapter.setData(questionConfig.answers)
        questionAdapter.setOnItemSelected {
            resolveSelectionChange()
        }
        recyclerView.apply {
            val appLayoutManager = LinearLayoutManager(this@VslTemplate2QuestionActivity)
            // Example: the previous screen had scrolled 240 px, so item 0 is placed 240 px above
            // the top, which restores the view.
            val adapterScrollOffset = parseIntentRecyclerViewOffset()
            if (adapterScrollOffset != null) {
                // Negate the saved scroll offset to restore the previous position
                appLayoutManager.scrollToPositionWithOffset(0, adapterScrollOffset * -1)
            }
            layoutManager = appLayoutManager
            setHasFixedSize(true)
            adapter = questionAdapter
        }
    }

    /**
     * The button is updated before the subclass hook, because the hook may finish the screen.
     */
    private fun resolveSelectionChange() {
        updateActionNextButtonState()
        onAnswerSelected()
    }

    private fun setupActionNextButton() {
        // Reflects any answer restored from the intent, since setupRecyclerView has already run.
        updateActionNextButtonState()
        buttonQuestionNext.setOnClickListener { onNextButtonClicked(it) }
    }

    open fun onAnswerSelected() {}

    private fun updateActionNextButtonState() {
        buttonQuestionNext.isEnabled = questionAdapter.getSelectedAnswers().isNotEmpty()
    }

    open fun onButtonNextListener() {}

    /**
     * Always goes to onboarding, whichever question is shown; finish() removes this screen from
     * the back stack.
     */
    private fun onNextButtonClicked(view: View) {
        onButtonNextListener()
        startActivity(Intent(this, VslTemplate2OnboardingActivity::class.java))
        finish()
    }

    /**
     * Quietly skips ads if either view is null; with no helper, both views are hidden so no empty
     * slot shows.
     */
    private fun initNativeAd() {
        val nativeAdView = nativeAdView ?: return
        val nativeAdShimmer = nativeAdShimmer ?: return
        when (val nativeAdHelper = nativeAdHelper) {
            null -> {
                nativeAdView.visibility = View.GONE
                nativeAdShimmer.visibility = View.GONE
            }
            else -> nativeAdHelper
                .setNativeContentView(nativeAdView)
                .setShimmerLayoutView(nativeAdShimmer)
                .requestAds(NativeAdParam.Request.create())
        }
    }

    abstract val nativeAdConfiguration: NativeConfig?

    abstract val nativeAdView: FrameLayout?

    abstract val nativeAdShimmer: ShimmerFrameLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclasses' view getters call findViewById, so this must follow super.onCreate.
        initNativeAd()
    }

    /**
     * Every question screen uses the same configured layout, so it must contain the ids updateUI
     * checks.
     */
    override val layoutRes: Int
        get() = questionConfig.layoutId

    override val vslPrefsManager: VslTemplate2PrefsManager
        get() = VslTemplate2PrefsManager.getInstance()

    companion object {

        private fun provideQuestionConfig(): QuestionConfig {
            return (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config).questionConfig
        }
        private fun VslTemplate2QuestionActivity.findRecyclerView(): RecyclerView = findViewById<RecyclerView>(R.id.recyclerViewAnswerList)!!
        private fun VslTemplate2QuestionActivity.findButtonQuestionNext(): View = findViewById<View>(R.id.buttonQuestionNext)!!

        private fun createQuestionAdapter(): VslTemplate2QuestionAdapter = VslTemplate2QuestionAdapter()

        // Reloading is always allowed, and the Meta layout is used only when one is configured.
        // Preloading follows the config's flag and key, but never on resume.
        private fun VslTemplate2QuestionActivity.createNativeAdHelper(): NativeAdHelper? {
            val nativeAdConfig = nativeAdConfiguration ?: return null
            val nativeConfig = NativeFactory.createNativeConfig(
                adUnitId = nativeAdConfig.adUnitId,
                canShowAd = nativeAdConfig.canShowAd,
                canReloadAd = true,
                layoutId = nativeAdConfig.layoutId
            )

            nativeAdConfig.layoutIdForMeta?.let {
                nativeConfig.layoutMediation = NativeLayoutMediation(AdNativeMediation.FACEBOOK, it)
            }

            return NativeFactory.createNativeHelper(activity = this, lifecycle = this, nativeAdConfig = nativeConfig).apply {
                setEnablePreloadWithKey(
                    preloadEnabled = nativeAdConfig.canPreloadAd,
                    key = nativeAdConfig.preloadKey
                )
                setPreloadAdOption(
                    NativeAdPreloadClientOption.builder()
                        .setPreloadOnResume(false)
                        .build()
                )
            }
        }

        // Keys written by openNextQuestionScreen and read by the parse methods.
        const val ARG_OFFSET_RECYCLER_VIEW = "ARG_OFFSET_RECYCLER_VIEW"
        const val ARG_SELECTED_ANSWER = "ARG_SELECTED_ANSWER"
    }
    /**
     * first() throws if no answer is selected. A failing scroll offset is stored as null, which
     * the next screen reads as absent. The current intent's extras are then added as well.
     */
    fun <T : VslTemplate2QuestionActivity> openNextQuestionScreen(clazz: Class<T>) {
        val nextIntent = Intent(this@VslTemplate2QuestionActivity, clazz)
            .putExtra(ARG_SELECTED_ANSWER, questionAdapter.getSelectedAnswers().first())
            .putExtra(ARG_OFFSET_RECYCLER_VIEW, runCatching { recyclerView.computeVerticalScrollOffset() }.getOrNull())
            .putExtras(this@VslTemplate2QuestionActivity.intent)
        startActivity(nextIntent)
        finish()
        // Zero animations make the swap between question screens instant.
        overridePendingTransition(0,0)
    }


}
