package com.elrino.rates

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.elrino.rates.analytics.Analytics
import com.elrino.rates.model.RatePoint
import com.elrino.rates.model.RateResult
import com.elrino.rates.model.RateTrackEventActions
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale

/**
 * Entry point of the rate module: the host installs it once from its Application, feeds it the
 * locale and the feedback address, and shows the rate flow from an activity.
 */
object ModuleRate {
    private const val KEY_EMAIL_FEEDBACK = "email_feedback"

    lateinit var application: Application
        private set

    var versionCode: Int = 0
        private set

    var versionName: String = ""
        private set

    var appName: String = ""
        private set

    var feedbackEmail: String = ""
        private set

    var locale: Locale? = null
        private set

    var trackEventActions: RateTrackEventActions = RateTrackEventActions.Default

    val ratePopupResources: RatePopupResources by lazy(::createDefault)

    private var onDismissAppOpen: () -> Any? = {}

    fun install(application: Application, versionCode: Int, versionName: String, appName: String) {
        this.application = application
        this.versionCode = versionCode
        this.versionName = versionName
        this.appName = appName
        Analytics.install(application)
    }

    /**
     * The listener runs each time the module sends the user to another app (the store, a mail
     * app), so the host can skip its app-open ad when the user comes back.
     */
    fun setOnDismissAppOpenListener(listener: () -> Any?) {
        onDismissAppOpen = listener
    }

    internal fun dismissAppOpen() {
        onDismissAppOpen.invoke()
    }

    /** A language code such as "en" or "pt"; the module's screens show their texts in it. */
    fun setLocale(language: String) {
        locale = Locale(language)
    }

    fun setFeedbackEmail(email: String) {
        feedbackEmail = email
    }

    /** Reads the feedback address from remote config; a blank value keeps the current one. */
    fun syncWithRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        val email = remoteConfig.getString(KEY_EMAIL_FEEDBACK)
        if (email.isNotBlank()) {
            feedbackEmail = email
        }
    }

    /**
     * Shows the choose-rate sheet (satisfied leads to the rate dialog, unsatisfied to feedback).
     * Every result goes to [onRateSuccess]; then [onDismiss] runs when the user closed the flow
     * without rating, [onRateComplete] otherwise.
     */
    fun showRate(
        supportFragmentManager: FragmentManager,
        onRateSuccess: (RateResult) -> Any?,
        onRateComplete: () -> Any?,
        onDismiss: () -> Any?,
    ) {
        val sheet = ChooseRateBottomSheet()
        sheet.setOnRateResultListener { result ->
            deliver(result, onRateSuccess, onRateComplete, onDismiss)
        }
        sheet.show(supportFragmentManager)
    }

    /** Shows the rate dialog straight away; results are delivered as in [showRate]. */
    fun showRateWithoutBottomSheet(
        supportFragmentManager: FragmentManager,
        onRateSuccess: (RateResult) -> Any?,
        onRateComplete: () -> Any?,
        onDismiss: () -> Any?,
    ) {
        val dialog = RateAppDialog()
        dialog.setOnRateResultListener { _, result ->
            deliver(result, onRateSuccess, onRateComplete, onDismiss)
        }
        dialog.show(supportFragmentManager, RateAppDialog.TAG)
    }

    private fun deliver(
        result: RateResult,
        onRateSuccess: (RateResult) -> Any?,
        onRateComplete: () -> Any?,
        onDismiss: () -> Any?,
    ) {
        onRateSuccess(result)
        val closed = result is RateResult.NotRate &&
            (result.ratePoint == RatePoint.RATE_POPUP || result.ratePoint == RatePoint.BOTTOM_SHEET)
        if (closed) onDismiss() else onRateComplete()
    }

    /**
     * Asks for a store review: the in-app review flow when the store offers it, else the app's
     * store page.
     */
    internal fun requestStoreReview(activity: Activity, ratePoint: RatePoint, onResult: (RateResult) -> Unit) {
        trackEventActions.rateGoogleView()
        dismissAppOpen()
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                    trackEventActions.rateSuccess()
                    onResult(RateResult.RateSuccess(ratePoint))
                }
            } else {
                val storePage = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                try {
                    activity.startActivity(storePage)
                    trackEventActions.rateSuccess()
                    onResult(RateResult.RateSuccess(ratePoint))
                } catch (e: ActivityNotFoundException) {
                    onResult(RateResult.RateError(e))
                }
            }
        }
    }

    /** A context whose resources use the module locale, when one is set. */
    internal fun wrapContext(context: Context): Context {
        val locale = locale ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /** An inflater that keeps the theme of [inflater] and uses the module locale. */
    internal fun localizedInflater(inflater: LayoutInflater): LayoutInflater {
        val locale = locale ?: return inflater
        val context = inflater.context
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        val localized = ContextThemeWrapper(context, context.theme)
        localized.applyOverrideConfiguration(config)
        return inflater.cloneInContext(localized)
    }

    @JvmStatic
    fun createDefault(): RatePopupResources = RatePopupResources.default
}
