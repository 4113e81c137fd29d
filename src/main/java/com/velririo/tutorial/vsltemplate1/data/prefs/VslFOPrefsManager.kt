package com.velririo.tutorial.vsltemplate1.data.prefs

import android.app.Application
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager

class VslFOPrefsManager: VslCorePrefsManager() {

    fun canShowLFO(): Boolean {
        // && binds tighter than ||, so this is true when LFO is not completed, or when
        // canShowOnboarding holds and passLFOCriteria (default false) is false.
        return !isCompletedLFO || canShowOnboarding && !vslRemoteFirstOpen.passLFOCriteria
    }

    companion object {
        // Singleton instance with double-checked locking
        @Volatile
        private var INSTANCE: VslFOPrefsManager? = null

        /** Public accessor for the singleton instance. */
        val instance: VslFOPrefsManager
            get() {
                return INSTANCE ?: synchronized(this) {
                    // Checked again under the lock so two threads that both passed the first null
                    // check still create only one manager.
                    INSTANCE ?: VslFOPrefsManager().also { INSTANCE = it }
                }
            }
    }

    fun install(application: Application) {
        // Installs the preferences under this manager's own file name.
        install(app = application, preferenceName = "vsl_fo_prefs")
    }
}
