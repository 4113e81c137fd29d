/*
 * Decides, from activity resume and stop events, whether the owned AppResumeManager should preload
 * or show a resume ad. It also suppresses that ad when the user returns from tapping an ad. A
 * click from any attached NativeAdHelper marks a pending click and registers a process-lifecycle
 * observer. If the whole process then stops, the next resume is treated as a return from the ad
 * and shows nothing. The first resume after construction never shows an ad, and onStop preloads
 * only when no ad is on screen and no click is pending.
 */
package com.velririo.tutorial.vsltemplate4.admanager.resume

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.adnative.NativeAdHelper

import java.util.Collections
import java.util.WeakHashMap

import androidx.appcompat.app.AppCompatActivity

class AppResumeLifecycleHelper(activity: AppCompatActivity) {
    val appResumeManager = AppResumeManager(activity)
    private var isInitActivity = true
    private var pendingAdClick = false
    private var leftAppViaAdClick = false

    /**
     * Only a process-wide ON_STOP while a click is pending counts as leaving via the ad; the
     * observer removes itself so one click is counted at most once.
     */
    private val processObserver: LifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP && pendingAdClick) {
            leftAppViaAdClick = true
            pendingAdClick = false
            ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
        }
    }

    /**
     * The weak-keyed set lets helpers be garbage collected, and its add returns false for a helper
     * already present, so the listener is registered once per helper.
     */
    private val attachedHelpers: MutableSet<NativeAdHelper> =
        Collections.newSetFromMap(WeakHashMap())

    private val adEventListener = object : AdEventCallback() {
        override fun onAdClicked() {
            notifyAdClicked()
        }
    }

    fun attachAdClickListener(helper: NativeAdHelper) {
        if (!attachedHelpers.add(helper)) return
        helper.registerAdListener(adEventListener)
    }

    fun notifyAdClicked() {
        pendingAdClick = true
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // Removing before adding keeps a single registration when several clicks arrive before the
        // process stops.
        lifecycle.removeObserver(processObserver)
        lifecycle.addObserver(processObserver)
    }

    private fun clearPendingAdClick() {
        if (!pendingAdClick) return
        pendingAdClick = false
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
    }

    fun onResume(onAdClose: () -> Unit = {}) {
        // The first resume follows the activity's own start, so it shows nothing and drops any
        // click made before it.
        if (isInitActivity) {
            isInitActivity = false
            clearPendingAdClick()
            return
        }
        // Consumes the flag set by processObserver, so only the one resume that returns from the
        // ad is skipped.
        if (leftAppViaAdClick) {
            leftAppViaAdClick = false
            return
        }
        clearPendingAdClick()

        appResumeManager.showAds(onAdClose)
    }

    fun onStop() {
        // No preload while an ad covers the screen or the user has gone to an ad, so that the
        // return does not start a new load.
        if (appResumeManager.isAdShowing || leftAppViaAdClick) return
        if (pendingAdClick) return
        appResumeManager.loadAds()
    }

    fun setInlineAdShowing(showing: Boolean) {
        appResumeManager.isAdShowing = showing
    }
}
