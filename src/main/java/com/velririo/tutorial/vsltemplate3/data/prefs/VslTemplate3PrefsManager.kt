/*
 * Provides one shared preferences manager for this template, saved under its own prefs file name,
 * which combines saved completion flags with remote config to decide whether the language flow
 * should show.
 */
package com.velririo.tutorial.vsltemplate3.data.prefs

import android.app.Application
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager

class VslTemplate3PrefsManager private constructor() : VslCorePrefsManager() {

    fun install(application: Application) {
        super.install(application, "vsl_template3_prefs")
    }

    fun canShowLFO(): Boolean {
        // True if the flow was never completed, or if onboarding can still show and the remote
        // pass flag is false.
        return !isCompletedLFO || (canShowOnboarding && !vslTemplate3RemoteConfig.passLFOCriteria)
    }

    internal val isCompletedTutorialFlow: Boolean
        get() = isCompletedLFO && !canShowOnboarding

    companion object {
        @Volatile
        private var instance: VslTemplate3PrefsManager? = null

        fun getInstance(): VslTemplate3PrefsManager {
            // The second null check inside synchronized stops two racing threads from each
            // creating an instance.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = VslTemplate3PrefsManager()
                    }
                }
            }
            return instance!!
        }
    }
}
