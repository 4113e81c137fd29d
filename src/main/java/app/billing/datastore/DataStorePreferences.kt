@file:JvmName("DataStorePreferences")

package app.billing.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stored value under [key], or [default] while nothing is stored. The runtime type of
 * [default] picks the preference key type (String, Boolean, Int or Long).
 */
fun <T : Any> DataStore<Preferences>.preferenceFlow(key: String, default: T): Flow<T> {
    val preferenceKey = preferenceKey(key, default)
    return data.map { preferences -> preferences[preferenceKey] ?: default }
}

/**
 * Stores [value] under [key]; the runtime type of [value] picks the preference key type, as in
 * [preferenceFlow].
 */
suspend fun DataStore<Preferences>.setPreference(key: String, value: Any) {
    val preferenceKey = preferenceKey(key, value)
    edit { preferences -> preferences[preferenceKey] = value }
}

@Suppress("UNCHECKED_CAST")
private fun <T : Any> preferenceKey(name: String, value: T): Preferences.Key<T> = when (value) {
    is String -> stringPreferencesKey(name)
    is Boolean -> booleanPreferencesKey(name)
    is Int -> intPreferencesKey(name)
    is Long -> longPreferencesKey(name)
    else -> throw IllegalArgumentException("Unsupported type")
} as Preferences.Key<T>
