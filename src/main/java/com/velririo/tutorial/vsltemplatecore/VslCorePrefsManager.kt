/*
 * Keeps first-open flags, the chosen language code and a JSON-encoded SystemConfig in one
 * SharedPreferences file. install must run first: every property reads or writes prefs directly,
 * and systemConfig also uses the Gson instance created there. Touching any property before install
 * throws UninitializedPropertyAccessException, which isInstalled lets callers avoid. Writes go
 * through apply, so later reads see the new value at once while the disk write finishes in the
 * background.
 */
package com.velririo.tutorial.vsltemplatecore

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

abstract class VslCorePrefsManager {

    /**
     * Set only by install, which also creates gson.
     */
    internal lateinit var prefs: SharedPreferences
    private lateinit var gson: Gson

    internal var isCompletedLFO : Boolean
        set(value) {
            prefs.edit().putBoolean(ARG_KEY_SHOW_LFO, value).apply()
        }
        get() = prefs.getBoolean(ARG_KEY_SHOW_LFO, false)

    internal var canShowLFO : Boolean
        set(value) {
            prefs.edit().putBoolean(ARG_KEY_SHOW_LFO, value).apply()
        }
        get() = prefs.getBoolean(ARG_KEY_SHOW_LFO, true)

    internal var canShowOnboarding : Boolean
        set(value) {
            prefs.edit().putBoolean(ARG_KEY_SHOW_ONBOARDING, value).apply()
        }
        get() = prefs.getBoolean(ARG_KEY_SHOW_ONBOARDING, true)


    internal var isFromExternalFlow : Boolean
        get() = prefs.getBoolean(IS_FROM_EXTERNAL_FLOW, false)
        set(value){
            val editPred = prefs.edit()
            editPred.putBoolean(IS_FROM_EXTERNAL_FLOW, value)
            editPred.apply()
        }


    /**
     * Returns "en" both when the key is absent and when getString yields null.
     */
    internal var selectedLanguageCode : String
        get() = prefs.getString(ARG_KEY_SELECTED_LANGUAGE_CODE, "en") ?: "en"
        set(value) {
            prefs.edit().putString(ARG_KEY_SELECTED_LANGUAGE_CODE, value).apply()
        }

    internal var systemConfig: SystemConfig
        get() {
            val config = prefs.getString(ARG_KEY_SYSTEM_CONFIG, "")
            // A missing or empty entry returns SystemConfig(true, false, true) without calling
            // Gson, so nothing is parsed until a config has been saved.
            return if (config.isNullOrEmpty()) {
                SystemConfig(true, false, true)
            } else {
                gson.fromJson(config, SystemConfig::class.java)
            }
        }
        set(value) {
            // Saved as a JSON string and read back with gson.fromJson, so SystemConfig must
            // round-trip through Gson.
            prefs.edit().putString(ARG_KEY_SYSTEM_CONFIG, gson.toJson(value)).apply()
        }

    /**
     * Checks the lateinit field, so it can be called before install without throwing.
     */
    internal val isInstalled: Boolean
        get() = this::prefs.isInitialized



    /**
     * Opens the named file in MODE_PRIVATE; calling it again replaces both prefs and gson.
     */
    internal fun install(app: Application, preferenceName: String) {
        prefs = app.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        gson = Gson()
    }

    protected companion object {
        private const val IS_FROM_EXTERNAL_FLOW = "IS_FROM_EXTERNAL_FLOW"
        private const val ARG_KEY_SHOW_LFO = "ARG_KEY_SHOW_LFO"
        private const val ARG_KEY_SHOW_ONBOARDING = "ARG_KEY_SHOW_ONBOARDING"
        private const val ARG_KEY_SELECTED_LANGUAGE_CODE = "ARG_KEY_SELECTED_LANGUAGE"
        private const val ARG_KEY_SYSTEM_CONFIG = "ARG_KEY_SYSTEM_CONFIG"
    }

}
