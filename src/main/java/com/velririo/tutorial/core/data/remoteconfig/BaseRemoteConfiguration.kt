package com.velririo.tutorial.core.data.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.billing.data.remoteconfig.RemoteKeys
import com.velririo.billing.data.remoteconfig.params.RemoteEnumString

/**
 * Remote config values copied into SharedPreferences named prefsName, so they are read at once on
 * the next start. sync copies the keys a subclass lists; get reads a key back, falling back to its
 * default.
 */
abstract class BaseRemoteConfiguration {

    abstract val prefsName: String

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getPrefs(): SharedPreferences = prefs

    /** False until init has run; reading a key before that throws. */
    val isInitialized: Boolean
        get() = this::prefs.isInitialized

    abstract fun sync(remoteConfig: FirebaseRemoteConfig)

    /**
     * Copies one key. A key remote config has no value for (static source) is left as stored, so
     * the key's default still applies.
     */
    protected fun FirebaseRemoteConfig.saveToLocal(key: RemoteKeys) {
        val value = getValue(key.remoteKey)
        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return
        val editor = prefs.edit()
        when (key) {
            is RemoteKeys.BooleanKey -> editor.putBoolean(key.remoteKey, value.asBoolean())
            is RemoteKeys.LongKey -> editor.putLong(key.remoteKey, value.asLong())
            else -> editor.putString(key.remoteKey, value.asString())
        }
        editor.apply()
    }

    /**
     * Reads a stored value of the key's type; T is the key's value type (Boolean, Long, String
     * or the enum of a StringEnumKey). An unknown enum text gives the default.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> get(key: RemoteKeys): T {
        val prefs = getPrefs()
        return when (key) {
            is RemoteKeys.BooleanKey -> prefs.getBoolean(key.remoteKey, key.defaultValue) as T
            is RemoteKeys.LongKey -> prefs.getLong(key.remoteKey, key.defaultValue) as T
            is RemoteKeys.StringKey -> (prefs.getString(key.remoteKey, key.defaultValue) ?: key.defaultValue) as T
            is RemoteKeys.StringEnumKey<*> -> {
                val text = prefs.getString(key.remoteKey, key.defaultValue.remoteValue)
                val values = T::class.java.enumConstants?.filterIsInstance<RemoteEnumString>().orEmpty()
                (values.firstOrNull { it.remoteValue == text } ?: key.defaultValue) as T
            }
            else -> throw IllegalArgumentException("Unsupported remote key ${key.remoteKey}")
        }
    }
}
