/*
 * Builds data-layer objects for Koin definitions, chosen by an integer kind: storage handles, a
 * background coroutine scope, ad sources, the Room database and its DAOs, repositories, the Json
 * and HTTP clients, and small holders. All dependencies come from the Koin scope, some by named
 * qualifier, so the scope must already hold the database, DataStores and clients that these kinds
 * request. The DAO kinds look up the database on every call, so they rely on kind 6 being
 * registered.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.AiPhotoVideoDatabase
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads.InterstitialAdManager2
import app.ads.RewardAdSource
import app.ai.generate.DailyQuotaManager
import app.ai.generate.DataStoreRepository
import app.ai.generate.ReportRepository
import app.ai.generate.RemoteConfigRepository
import app.ai.generate.StyleRepositories
import app.calendar.ActionHolder
import app.calendar.SettingsStore
import app.calendar.VideoActionHolder
import app.data.ApiClient
import app.data.AccountStore
import app.data.LocalStore
import app.data.RemoteConfigSource
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.time.IndexedLambda
import app.download.AppDownloadRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class DataDefinitions(private val type: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * The parameters holder is never read; a type with no definition throws.
   */
  override operator fun invoke(p1: Scope, p2: ParametersHolder): Any = when(type) {
    // Both kinds read the extension delegates from StorageDelegates, so each file name maps to one
    // DataStore per process; opening a second DataStore on the same file throws.
    0 -> p1.androidContext().appPreferences
    1 -> p1.androidContext().remoteConfigCache
    // SupervisorJob keeps one failed child from cancelling its siblings, and the IO dispatcher
    // suits blocking disk and network work; the CoroutineName only labels coroutines and is not a
    // Koin qualifier.
    2 -> CoroutineScope(SupervisorJob() + Dispatchers.IO +
        CoroutineName("worker_scope"))
    3 -> RewardAdSource(p1.get<ApiClient>())
    4 -> InterstitialAdManager2(p1.get<ApiClient>())
    5 -> AppDownloadRepository(p1.androidContext())
    // When the schema version changes and no migration path exists, Room recreates the database
    // rather than failing, so rows already stored are lost.
    6 -> Room.databaseBuilder(
        p1.androidContext(),
        AiPhotoVideoDatabase::class.java,
        "aiphotovideo_database.db"
      ).fallbackToDestructiveMigration(false).build()
    9 -> StyleRepositories(p1.get<ImageToImageDao>(), p1.get<ImageToVideoDao>(),
        p1.get<ThumbnailBannerDao>())
    // These qualifier strings must match the names the DataStore and the scope are registered
    // under; on a mismatch, get throws while the repository is being built.
    10 -> RemoteConfigRepository(FirebaseRemoteConfig.getInstance(),
        p1.get<DataStore<Preferences>>(named("aiphotovideo_remote_config_cache")),
        p1.get<ImageToImageDao>(), p1.get<ImageToVideoDao>(), p1.get<TextToImageStyleDao>(),
        p1.get<ThumbnailBannerDao>(), p1.get<CoroutineScope>(named("worker_scope")))
    12 -> p1.get<AiPhotoVideoDatabase>().imageCategoryDao()
    13 -> p1.androidContext().cacheDir
    14 -> DataStoreRepository(p1.androidContext(),
        p1.get<DataStore<Preferences>>(named("aiphotovideo_preferences")))
    15 -> ReportRepository(p1.get<HttpClient>())
    16 -> DailyQuotaManager(p1.get<LocalStore>())
    17 -> p1.get<AiPhotoVideoDatabase>().videoCategoryDao()
    18 -> p1.get<AiPhotoVideoDatabase>().textToImageStyleDao()
    19 -> p1.get<AiPhotoVideoDatabase>().thumbnailBannerDao()
    20 -> p1.androidContext().contentResolver
    // The builder lambda comes from IndexedLambda(7) and is cast, unchecked, to a JsonBuilder
    // receiver function.
    21 -> Json(builderAction = IndexedLambda(7) as JsonBuilder.() -> Unit)
    // The Android engine backs this client, and HttpClientSetup, built from the scope and 0, is
    // passed as its configuration block.
    22 -> HttpClient(Android, HttpClientSetup(p1, 0))
    23 -> ActionHolder(p1.get<AccountStore>())
    24 -> VideoActionHolder(p1.get<AccountStore>())
    25 -> SettingsStore(p1.get<RemoteConfigSource>())
    else -> error("no definition of kind $type")
  }
}
