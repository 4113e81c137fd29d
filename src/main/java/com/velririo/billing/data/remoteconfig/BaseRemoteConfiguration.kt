/*
 * Stores Firebase Remote Config values in a private SharedPreferences file and reads them back,
 * falling back to each key's default. init must run first, because until then saveToLocal drops
 * writes and get returns only defaults. Subclasses supply prefsName and implement sync.
 */
package com.velririo.billing.data.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Keeps remote config values in the SharedPreferences file named prefsName, so they survive a
 * start without network. A key never synced reads as its default.
 */
abstract class BaseRemoteConfiguration {
    abstract val prefsName: String

    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    abstract fun sync(remoteConfig: FirebaseRemoteConfig)

    protected fun saveToLocal(remoteConfig: FirebaseRemoteConfig, key: RemoteKeys) {
        // If init has not run yet, prefs is null and nothing is saved.
        val editor = prefs?.edit() ?: return
        // Any key that is neither a BooleanKey nor a LongKey is stored as a string.
        when (key) {
            is RemoteKeys.BooleanKey -> editor.putBoolean(key.remoteKey, remoteConfig.getBoolean(key.remoteKey))
            is RemoteKeys.LongKey -> editor.putLong(key.remoteKey, remoteConfig.getLong(key.remoteKey))
            else -> editor.putString(key.remoteKey, remoteConfig.getString(key.remoteKey))
        }
        // apply writes to disk in the background and does not report failure.
        editor.apply()
    }

    protected fun get(key: RemoteKeys.StringKey): String =
        prefs?.getString(key.remoteKey, key.defaultValue) ?: key.defaultValue

    protected fun get(key: RemoteKeys.BooleanKey): Boolean =
        prefs?.getBoolean(key.remoteKey, key.defaultValue) ?: key.defaultValue

    protected fun get(key: RemoteKeys.LongKey): Long =
        prefs?.getLong(key.remoteKey, key.defaultValue) ?: key.defaultValue
}
