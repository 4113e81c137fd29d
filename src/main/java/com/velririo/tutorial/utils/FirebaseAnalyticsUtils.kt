/*
 * Sends fixed-name analytics events for the splash, onboarding, lfo and inter-splash screens
 * through one FirebaseAnalytics instance held by this object. init must run first: until it does,
 * the field stays null and every log method quietly does nothing, because each call goes through a
 * safe call. Each method sends a constant event name. Methods that take engagementTime attach it
 * unchanged under the key engagement_time, and the rest send no parameters.
 */
package com.velririo.tutorial.utils

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

import androidx.core.os.bundleOf

object FirebaseAnalyticsUtils {
    /**
     * Shared by every caller of this object and null until init succeeds; only the first instance
     * obtained is kept.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Only the first successful call does anything, and later calls keep the existing instance
     * even when given another context. A null context fails with NullPointerException from !!
     * while the field is still null. Once the field is set, a null context is harmless because the
     * branch is skipped.
     */
    fun init(context: Context?) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        }
    }

    fun logEventSplashView() {
        // Passing a null bundle logs the event with no parameters.
        firebaseAnalytics?.logEvent("splash_view", null)
    }

    /**
     * The value goes into the bundle as a Long with no check or conversion, so 1500 arrives as the
     * long 1500 under engagement_time.
     */
    fun logEventSplashComplete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("splash_complete", b)
    }

    fun logEventOB1View() {
        firebaseAnalytics?.logEvent("ob1_view", null)
    }

    fun logEventOB2View() {
        firebaseAnalytics?.logEvent("ob2_view", null)
    }

    fun logEventOB3View() {
        firebaseAnalytics?.logEvent("ob3_view", null)
    }

    fun logEventOB4View() {
        firebaseAnalytics?.logEvent("ob4_view", null)
    }

    fun logEventOB5View() {
        firebaseAnalytics?.logEvent("ob5_view", null)
    }

    /**
     * complete_ob1 and ob1_complete, which logEventOB1Complete sends, are different event names.
     * They are counted separately, and the same holds for the other numbered complete_obN and
     * obN_complete pairs.
     */
    fun logEventCompleteOB1(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("complete_ob1", b)
    }

    fun logEventCompleteOB2(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("complete_ob2", b)
    }

    fun logEventCompleteOB3(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("complete_ob3", b)
    }

    fun logEventCompleteOB4(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("complete_ob4", b)
    }

    /**
     * Carries no parameters, unlike the per-page completion events that attach engagement_time.
     */
    fun logEventCompleteOBFLow() {
        firebaseAnalytics?.logEvent("complete_ob_flow", null)
    }

    /**
     * complete_lfo1 and lfo1_complete, which logEventLFO1Complete sends, are separate event names,
     * and only the latter carries engagement_time.
     */
    fun logEventCompleteLFO1() {
        firebaseAnalytics?.logEvent("complete_lfo1", null)
    }
    fun logEventCompleteLFO2() {
        firebaseAnalytics?.logEvent("complete_lfo2", null)
    }

    fun logEventCompleteLFOFlow() {
        firebaseAnalytics?.logEvent("complete_lfo_flow", null)
    }

    fun logEventOB1Complete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("ob1_complete", b)
    }

    fun logEventOB2Complete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("ob2_complete", b)
    }

    fun logEventOB3Complete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("ob3_complete", b)
    }

    fun logEventOB4Complete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("ob4_complete", b)
    }

    fun logEventOB5Complete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("ob5_complete", b)
    }

    fun logEventLFO1View() {
        firebaseAnalytics?.logEvent("lfo1_view", null)
    }

    fun logEventLFO2View() {
        firebaseAnalytics?.logEvent("lfo2_view", null)
    }

    fun logEventLFO1Complete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("lfo1_complete", b)
    }

    fun logEventLFO2Complete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("lfo2_complete", b)
    }

    /**
     * The inter_splash events are distinct from splash_view and splash_complete and are counted on
     * their own.
     */
    fun logEventInterSplashView() {
            firebaseAnalytics?.logEvent("inter_splash_view", null)
    }

    fun logEventInterSplashComplete(engagementTime: Long) {
        val b = bundleOf(
            "engagement_time" to engagementTime,
        )
        firebaseAnalytics?.logEvent("inter_splash_complete", b)
    }

}
