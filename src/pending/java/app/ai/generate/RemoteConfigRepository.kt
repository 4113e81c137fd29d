package app.ai.generate

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.billing.datastore.DataStorePreferences
import app.billing.datastore.PreferenceFlow
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import repository.ApiClient

class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val dataStore: DataStore<Preferences>,
    private val imageToImageDao: ImageToImageDao,
    private val imageToVideoDao: ImageToVideoDao,
    private val textToImageStyleDao: TextToImageStyleDao,
    private val thumbnailBannerDao: ThumbnailBannerDao,
    private val scope: CoroutineScope
) : ApiClient {

    /**
     * If two keys share a name, the later entry in RemoteConfigKeys.all wins.
     */
    private val defaults = RemoteConfigKeys.all.associate { key ->
        when (key) {
            is DataKey.StringKey -> key.key to key.default
            is DataKey.BooleanKey -> key.key to key.default
            is DataKey.IntKey -> key.key to key.default
            is DataKey.LongKey -> key.key to key.default
        }
    }

    suspend fun syncAllKeys(config: FirebaseRemoteConfig) {
        withContext(Dispatchers.IO) {
            // All four tables are cleared on every sync before any key is written. This also
            // happens when the fetch activated nothing new.
            imageToImageDao.deleteAll()
            imageToVideoDao.deleteAll()
            textToImageStyleDao.deleteAll()
            thumbnailBannerDao.deleteAll()
        }

        // Each key is saved on its own. A failure is logged and skipped, so the remaining keys are
        // still written.
        RemoteConfigKeys.all.forEach { key ->
            try {
                when (key) {
                    is DataKey.StringKey -> {
                        val value = config.getString(key.key)
                        Log.d(
                            "RemoteConfigRepository",
                            "\uD83D\uDCBE [String] key=${key.key}, value=$value"
                        )
                        DataStorePreferences.setPreference(dataStore, key.key, value)
                    }

                    is DataKey.BooleanKey -> {
                        val value = config.getBoolean(key.key)
                        Log.d(
                            "RemoteConfigRepository",
                            "\uD83D\uDCBE [Boolean] key=${key.key}, value=$value"
                        )
                        DataStorePreferences.setPreference(dataStore, key.key, value)
                    }

                    is DataKey.IntKey -> {
                        // The value is stored as Long and narrowed here. Values outside Int range
                        // keep only their low 32 bits, so 4294967297 becomes 1.
                        val value = config.getLong(key.key).toInt()
                        Log.d(
                            "RemoteConfigRepository",
                            "\uD83D\uDCBE [Int] key=${key.key}, value=$value"
                        )
                        DataStorePreferences.setPreference(dataStore, key.key, value)
                    }

                    is DataKey.LongKey -> {
                        val value = config.getLong(key.key)
                        Log.d(
                            "RemoteConfigRepository",
                            "\uD83D\uDCBE [Long] key=${key.key}, value=$value"
                        )
                        DataStorePreferences.setPreference(dataStore, key.key, value)
                    }
                }
            } catch (e: Exception) {
                Log.e(
                    "RemoteConfigRepository",
                    "\u274C Failed saving key=${key.key}",
                    e
                )
            }
        }
    }

    override fun observeValue(key: DataKey): PreferenceFlow<*>? = when (key) {
        is DataKey.StringKey -> DataStorePreferences.preferenceFlow(dataStore, key.key, key.default)
        is DataKey.BooleanKey -> DataStorePreferences.preferenceFlow(dataStore, key.key, key.default)
        is DataKey.IntKey -> DataStorePreferences.preferenceFlow(dataStore, key.key, key.default)
        is DataKey.LongKey -> DataStorePreferences.preferenceFlow(dataStore, key.key, key.default)
    }

    override suspend fun fetchConfig(): Boolean {
        return try {
            val fetched = remoteConfig.fetchAndActivate().await()   // fetch from RC
            // Defaults are registered after activation. Keys absent from the fetched config then
            // read the values from the defaults map.
            remoteConfig.setDefaultsAsync(defaults).await()
            withContext(Dispatchers.IO) {
                syncAllKeys(remoteConfig)
            }
            // This is true only when fetchAndActivate activated newly fetched values. The sync
            // above runs either way.
            fetched
        } catch (e: Exception) {
            // An exception from fetching, from setting defaults, or from clearing the tables
            // reports false.
            false
        }
    }
}
