/*
 * Keeps billing settings in one SharedPreferences file behind a lazily created, thread-safe
 * singleton. install must be called before any property is read or written. Each property reads
 * its own key with a fixed default and writes back through apply.
 */
package com.velririo.billing.data.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

open class VslBillingSharedPrefsManager {
    companion object {
        private const val ARG_KEY_SELECTED_LANGUAGE = "ARG_KEY_SELECTED_LANGUAGE"
        private const val ARG_KEY_COUNT_VIEW_BILLING = "ARG_KEY_COUNT_VIEW_BILLING"
        private const val ARG_KEY_SPLASH_CLASS_NAME = "ARG_KEY_SPLASH_CLASS_NAME"

        /**
         * Volatile makes a new instance visible to threads that read it in the unlocked first
         * check.
         */
        @Volatile
        private var instance: VslBillingSharedPrefsManager? = null

        fun getInstance(): VslBillingSharedPrefsManager {
            if (instance == null) {
                synchronized(this) {
                    // The second check inside the lock stops two racing threads from each creating
                    // an instance.
                    if (instance == null) {
                        instance = VslBillingSharedPrefsManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * If install has not run, reading or writing any property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * Calling it again moves all later reads and writes to the file with the new name.
     */
    internal fun install(application: Application, name: String) {
        prefs = application.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    internal var selectedLanguageCode: String
        get() {
            // The elvis operator keeps the result non-null even if the stored value is null.
            return prefs.getString(ARG_KEY_SELECTED_LANGUAGE, "en") ?: "en"
        }
        set(value) {
            // apply updates the in-memory value at once, so the getter sees it right away, while
            // the disk write happens asynchronously.
            prefs.edit()
                .putString(ARG_KEY_SELECTED_LANGUAGE, value)
                .apply()
        }

    internal var countViewBilling: Int
        get() {
            return prefs.getInt(ARG_KEY_COUNT_VIEW_BILLING, 0)
        }
        set(value) {
            prefs.edit()
                .putInt(ARG_KEY_COUNT_VIEW_BILLING, value)
                .apply()
        }

    internal var splashClassName: String
        get() {
            return prefs.getString(ARG_KEY_SPLASH_CLASS_NAME, "") ?: ""
        }
        set(value) {
            prefs.edit()
                .putString(ARG_KEY_SPLASH_CLASS_NAME, value)
                .apply()
        }
}
