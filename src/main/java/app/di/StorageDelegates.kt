/*
 * Declares two Preferences DataStores as Context extension properties, plus a storage Koin module
 * built by IndexedLambda(3). Because the delegates are top-level, each file name yields one
 * DataStore instance per process.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.time.IndexedLambda
import org.koin.core.module.Module
import org.koin.dsl.module

public val Context.appPreferences: DataStore<Preferences> by
    preferencesDataStore(name = "aiphotovideo_preferences")

public val Context.remoteConfigCache: DataStore<Preferences> by
    preferencesDataStore(name = "aiphotovideo_remote_config_cache")

public val storageModule: Module = module(moduleDeclaration = { IndexedLambda(3)(this) })
