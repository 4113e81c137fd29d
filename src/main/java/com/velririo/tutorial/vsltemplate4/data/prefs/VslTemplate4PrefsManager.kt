/*
 * Singleton preferences manager that combines inherited onboarding state (isCompletedLFO,
 * canShowOnboarding) with remote flags from vslTemplate4RemoteConfig to decide whether the LFO and
 * tutorial flows show. instance is created lazily with double-checked locking on the companion, so
 * concurrent first calls get one object. install passes a fixed preferences file name to the
 * inherited install.
 */
package com.velririo.tutorial.vsltemplate4.data.prefs

import android.app.Application
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager

class VslTemplate4PrefsManager : VslCorePrefsManager() {
    companion object {
        @Volatile
        private var backingInstance: VslTemplate4PrefsManager? = null
        val instance: VslTemplate4PrefsManager
            get() {
                if (backingInstance == null) {
                    synchronized(this) {
                        if (backingInstance == null) {
                            backingInstance = VslTemplate4PrefsManager()
                        }
                    }
                }
                return backingInstance!!
            }
    }

    fun install(application: Application) {
        install(application, "vsl_template4_prefs")
    }

    /**
     * && binds before ||, so this is true when LFO is unfinished, or when it is finished but
     * onboarding can still show and passLFOCriteria is false.
     */
    fun canShowLFO(): Boolean =
        !isCompletedLFO || canShowOnboarding && !vslTemplate4RemoteConfig.passLFOCriteria
    val isCompletedTutorialFlow: Boolean
        get() = isCompletedLFO && !canShowOnboarding
    fun canShowTutorialFlow(): Boolean =
        canShowOnboarding && (vslTemplate4RemoteConfig.obEnableOB1Screen || vslTemplate4RemoteConfig.obEnableOB2Screen || vslTemplate4RemoteConfig.obEnableOB3Screen || vslTemplate4RemoteConfig.obEnableOB4Screen)
}
