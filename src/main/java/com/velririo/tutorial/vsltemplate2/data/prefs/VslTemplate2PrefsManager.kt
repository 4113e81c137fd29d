/*
 * Holds the tutorial flow's preferences in a single shared instance and decides, from stored flags
 * and a remote setting, whether the flow should run. install must be called before any flags are
 * read.
 */
package com.velririo.tutorial.vsltemplate2.data.prefs

import android.app.Application
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager

class VslTemplate2PrefsManager private constructor() : VslCorePrefsManager() {

    fun install(application: Application) {
        install(application, "vsl_template2_prefs")
    }

    fun canShowLFO(): Boolean {
        // This is true when LFO has not been completed, or when onboarding may still show and the
        // remote passLFOCriteria is false.
        return !isCompletedLFO || (canShowOnboarding && !vslTemplate2RemoteConfig.passLFOCriteria)
    }

    internal fun isCompletedTutorialFlow(): Boolean {
        return isCompletedLFO && !canShowOnboarding
    }

    companion object {
        @Volatile
        private var instance: VslTemplate2PrefsManager? = null

        fun getInstance(): VslTemplate2PrefsManager {
            // Double-checked locking with a volatile field creates only one instance across
            // threads.
            return instance ?: synchronized(this) {
                instance ?: VslTemplate2PrefsManager().also { instance = it }
            }
        }
    }
}
