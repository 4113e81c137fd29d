/*
 * Mirrors Firebase Remote Config values into DataStore preferences and serves them back as flows.
 * fetchConfig fetches and activates the config, registers the defaults built from
 * RemoteConfigKeys, and then calls syncAllKeys on the IO dispatcher. syncAllKeys writes each key's
 * typed value to DataStore under the same key name. It then passes the config to
 * RemoteConfigRefresher, which refills the Room tables, the banner and the API key. observeValue
 * and getValue read a key from DataStore, falling back to that key's declared default.
 */
package app.ai.generate

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.billing.datastore.preferenceFlow
import app.billing.datastore.setPreference
import app.data.ApiClient
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class RemoteConfigRepository(
    val remoteConfig: FirebaseRemoteConfig,
    val dataStore: DataStore<Preferences>,
    val imageToImageDao: ImageToImageDao,
    val imageToVideoDao: ImageToVideoDao,
    val textToImageStyleDao: TextToImageStyleDao,
    val thumbnailBannerDao: ThumbnailBannerDao,
    private val scope: CoroutineScope
) : ApiClient {

    /**
     * Maps each key name to its declared default, for setDefaultsAsync. The when covers every
     * DataKey subtype, so a new subtype needs a branch here and in syncAllKeys.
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
        // The four tables are not cleared here: applyRemoteConfig at the end replaces each one whose
        // payload decodes, and keeps the stored rows of one that is blank or does not decode.

        RemoteConfigKeys.all.forEach { key ->
            try {
                // Each key has its own try, so a read or write failure is logged and the loop
                // moves on to the remaining keys and still reaches applyRemoteConfig.
                when (key) {
                    is DataKey.StringKey -> {
                        val value = config.getString(key.key)
                        Log.d(
                            "RemoteConfigRepository",
                            "\uD83D\uDCBE [String] key=${key.key}, value=$value"
                        )
                        dataStore.setPreference(key.key, value)
                    }

                    is DataKey.BooleanKey -> {
                        val value = config.getBoolean(key.key)
                        Log.d(
                            "RemoteConfigRepository",
                            "\uD83D\uDCBE [Boolean] key=${key.key}, value=$value"
                        )
                        dataStore.setPreference(key.key, value)
                    }

                    is DataKey.IntKey -> {
                        // Remote Config holds integers as Long, and toInt keeps only the low 32
                        // bits. For example, 4294967297 becomes 1.
                        val value = config.getLong(key.key).toInt()
                        Log.d(
                            "RemoteConfigRepository",
                            "\uD83D\uDCBE [Int] key=${key.key}, value=$value"
                        )
                        dataStore.setPreference(key.key, value)
                    }

                    is DataKey.LongKey -> {
                        val value = config.getLong(key.key)
                        Log.d(
                            "RemoteConfigRepository",
                            "\uD83D\uDCBE [Long] key=${key.key}, value=$value"
                        )
                        dataStore.setPreference(key.key, value)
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

        applyRemoteConfig(config)
    }

    /**
     * Copies the style catalogues, the thumbnail banner and the API key from [config] into Room,
     * DataStore and the AI client (see [RemoteConfigRefresher]).
     */
    suspend fun applyRemoteConfig(config: FirebaseRemoteConfig) {
        // A new RemoteConfigRefresher is built for every call, with this repository giving it the
        // DAOs and DataStore.
        RemoteConfigRefresher(config, this).refresh()
    }

    /**
     * The default is passed untyped and the flow is cast back to T. This holds only while each
     * DataKey subtype's default type matches what syncAllKeys stores under that name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> observeValue(key: DataKey<T>): Flow<T> =
        dataStore.preferenceFlow(key.key, key.default as Any) as Flow<T>

    /**
     * Same flow as [observeValue], under the name the view models read it by.
     */
    fun <T> getValue(key: DataKey<T>): Flow<T> = observeValue(key)

    override suspend fun fetchConfig(): Boolean {
        return try {
            // Per Firebase, the returned Boolean is true only when this call activated newly
            // fetched values. It is false when the values were already current.
            val fetched = remoteConfig.fetchAndActivate().await()   // fetch from RC
            // Defaults are registered after activation, so keys missing remotely read as their
            // RemoteConfigKeys defaults during the sync below.
            remoteConfig.setDefaultsAsync(defaults).await()
            withContext(Dispatchers.IO) {
                // The sync runs whether or not fetched is true, so DataStore and the tables are
                // rewritten from the active config on every successful fetch.
                syncAllKeys(remoteConfig)
            }
            fetched
        } catch (e: Exception) {
            // An exception from fetching, from setting defaults, or from refilling the tables
            // reports false.
            false
        }
    }
}
