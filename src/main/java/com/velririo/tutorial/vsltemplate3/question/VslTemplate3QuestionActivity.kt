/*
 * Base for the question screens. It lists the answers from QuestionConfig, enables the next button
 * once an answer is chosen, and loads an optional native ad. Subclasses supply the ad view, the
 * shimmer and the NativeConfig. onCreate requests the ad after super.onCreate, and updateUI checks
 * the required ids, then builds the list and the button. Going to another question passes the
 * chosen answer and scroll offset through the intent so the next screen restores them. The next
 * button opens VslTemplate3OnboardingActivity and finishes.
 */
package com.velririo.tutorial.vsltemplate3.question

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
import com.velririo.tutorial.vsltemplate3.VslTemplate3Config
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.config.QuestionConfig
import com.velririo.tutorial.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.velririo.tutorial.vsltemplate3.model.VslTemplate3AnswerModel
import com.velririo.tutorial.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.velririo.tutorial.vsltemplate3.question.adapter.VslTemplate3QuestionAdapter

internal abstract class VslTemplate3QuestionActivity : CoreFirstOpenActivity() {
    override val vslPrefsManager: VslTemplate3PrefsManager
        get() = VslTemplate3PrefsManager.getInstance()
    abstract val nativeAdView: FrameLayout?
    abstract val nativeAdShimmer: ShimmerFrameLayout?
    abstract val nativeAdConfiguration: NativeConfig?
    private val questionConfig: QuestionConfig by lazy {
        (VslTemplate3FirstOpenSDK.configTemplate as VslTemplate3Config).questionConfig
    }
    private val questionAdapter: VslTemplate3QuestionAdapter by lazy { VslTemplate3QuestionAdapter() }
    /**
     * These lazy lookups throw on first use if the id is missing; updateUI checks both ids before
     * they are touched.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerViewAnswerList)!! }
    private val buttonQuestionNext: View by lazy { findViewById<View>(R.id.buttonQuestionNext)!! }
    /**
     * The screen's layout comes from the question config, so the same activity code serves
     * whatever layout that config names.
     */
    override val layoutRes: Int
        get() = questionConfig.layoutId

    /**
     * Null when the subclass gives no NativeConfig, which makes initNativeAd hide the ad views.
     * Otherwise it builds a helper from the config's unit id, layout and flags. Preloading is
     * keyed by preloadKey, and reloading on resume is turned off.
     */
    private val nativeAdHelper: NativeAdHelper? by lazy {
        val nativeConfig = nativeAdConfiguration
        if (nativeConfig != null) {
            val config = NativeFactory.createNativeConfig(
                nativeConfig.adUnitId,
                nativeConfig.canShowAd,
                true,
                nativeConfig.layoutId,
            )

            // A Meta layout, when given, is registered as a FACEBOOK mediation layout after
            // conversion with toInt().
            if (nativeConfig.layoutIdForMeta != null) {
                config.layoutMediation =
                    NativeLayoutMediation(AdNativeMediation.FACEBOOK, nativeConfig.layoutIdForMeta.toInt())
            }

            NativeFactory.createNativeHelper(this, this, config).apply {
                setEnablePreloadWithKey(nativeConfig.canPreloadAd, nativeConfig.preloadKey)
                setPreloadAdOption(
                    NativeAdPreloadClientOption.builder()
                        .setPreloadOnResume(false)
                        .build()
                )
            }
        } else {
            null
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNativeAd()
    }

    /**
     * first() throws NoSuchElementException if no answer is selected, so this must be called only
     * after a selection, as onAnswerSelected is.
     */
    fun <T : VslTemplate3QuestionActivity> openNextQuestionScreen(clazz: Class<T>) {
        val intent = Intent(this, clazz).apply {
            putExtra(ARG_SELECTED_ANSWER, questionAdapter.getSelectedAnswers().first())
            // runCatching turns any failure of the scroll offset query into null.
            val offsetRecycler = runCatching { recyclerView.computeVerticalScrollOffset() }.getOrNull()
            putExtra(ARG_OFFSET_RECYCLER_VIEW, offsetRecycler)
            putExtras(intent)
        }
        // Finishing keeps one question screen on the back stack, and the zero transition makes the
        // swap look like the same screen updating.
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * setupRecyclerView runs before setupActionNextButton, so the adapter already has its data
     * when the button's enabled state is first computed.
     */
    public override fun updateUI(savedInstanceState: Bundle?) {
        if (findViewById<View?>(R.id.recyclerViewAnswerList) == null) {
            error("Require id recyclerViewAnswerList as RecyclerView for activity_question.xml")
        }
        if (findViewById<View?>(R.id.buttonQuestionNext) == null) {
            error("Require id buttonQuestionNext as View for activity_question.xml")
        }

        setupRecyclerView()
        setupActionNextButton()
    }

    /**
     * Called on each answer tap, after the next button state is refreshed.
     */
    open fun onAnswerSelected() {
        // can be overridden by child classes
    }

    /**
     * Runs before the onboarding activity is started.
     */
    open fun onButtonNextListener() {
        // can be overridden by child classes
    }

    /**
     * Returns without touching any view if the subclass gives no ad view or shimmer. If there is
     * no helper, both views are hidden.
     */
    private fun initNativeAd() {
        val nativeAdView = nativeAdView ?: return
        val nativeAdShimmer = nativeAdShimmer ?: return

        val nativeAdHelper = nativeAdHelper
        if (nativeAdHelper == null) {
            nativeAdView.visibility = View.GONE
            nativeAdShimmer.visibility = View.GONE
            return
        }
        nativeAdHelper
            .setNativeContentView(nativeAdView)
            .setShimmerLayoutView(nativeAdShimmer)
            .requestAds(NativeAdParam.Request.create())
    }

    /**
     * -1 marks a missing extra, so a real offset of -1 would also read back as null.
     */
    private fun parseIntentRecyclerViewOffset(): Int? {
        val offset = intent.getIntExtra(ARG_OFFSET_RECYCLER_VIEW, -1)
        return if (offset == -1) null else offset
    }

    /**
     * API 33 and above use the typed overload; older versions fall back to the deprecated untyped
     * call.
     */
    private fun parseIntentSelectedAnswer(): VslTemplate3AnswerModel? {
        return if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(ARG_SELECTED_ANSWER, VslTemplate3AnswerModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<VslTemplate3AnswerModel>(ARG_SELECTED_ANSWER)
        }
    }

    private fun setupActionNextButton() {
        updateActionNextButtonState()
        buttonQuestionNext.setOnClickListener {
            onButtonNextListener()
            val intent = Intent(this, VslTemplate3OnboardingActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun setupRecyclerView() {
        val intentSelectedAnswer = parseIntentSelectedAnswer()
        if (intentSelectedAnswer != null) {
            // Marks the config's answer with the same title as selected. first throws
            // NoSuchElementException if no title matches.
            questionConfig.answers.first { it.title == intentSelectedAnswer.title }.isSelected = true
        }
        questionAdapter.setData(questionConfig.answers)
        questionAdapter.setOnItemSelected {
            updateActionNextButtonState()
            onAnswerSelected()
        }

        val layoutManager = LinearLayoutManager(this)

        val offset = parseIntentRecyclerViewOffset()
        if (offset != null) {
            // Negating the offset moves item 0 above the top. For example, a saved offset of 120
            // places item 0's top at -120 px, matching the previous screen's scroll.
            layoutManager.scrollToPositionWithOffset(0, offset * -1)
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = questionAdapter
    }

    private fun updateActionNextButtonState() {
        // Enabled exactly when at least one answer is selected.
        buttonQuestionNext.isEnabled = questionAdapter.getSelectedAnswers().isNotEmpty()
    }

    companion object {
        const val ARG_OFFSET_RECYCLER_VIEW = "ARG_OFFSET_RECYCLER_VIEW"
        const val ARG_SELECTED_ANSWER = "ARG_SELECTED_ANSWER"
    }
}
