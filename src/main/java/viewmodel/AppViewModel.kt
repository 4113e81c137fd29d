package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.generate.DataStoreRepository
import app.ai.generate.RemoteConfigRepository
import com.elrino.aigenerate.AiServiceConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.HideNotificationContent
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notifications.ExitNotifier

/**
 * The splash's view model: the saved app language, and what the splash takes from remote config
 * (the cached flags, the AI service setup, the hide-app reminder).
 */
class AppViewModel(
    val context: Application,
    private val localStore: DataStoreRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ViewModel() {

    /** The saved language code, "en-US" until the user picks one. */
    suspend fun getLanguageCode(): String = localStore.getValue(LocalDataKeys.LANGUAGE_CODE).first()

    suspend fun setAppLanguage(context: Context, languageCode: String) {
        localStore.saveValue(LocalDataKeys.LANGUAGE_CODE, languageCode)
    }

    /** Every remote value lands in the remote config cache DataStore, the catalogue in Room. */
    fun syncRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        viewModelScope.launch { remoteConfigRepository.syncAllKeys(remoteConfig) }
    }

    /** Sets up the AI service with the fetched api key; the country falls back to "US". */
    fun syncGenerateConfig(remoteConfig: FirebaseRemoteConfig) {
        AiServiceConfig.setUpData(
            "AI_SERVICE_APP_ID",
            "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage",
            remoteConfig.getString("api_key"),
            context,
            false,
            "2.1.0",
            Locale.getDefault().country.ifBlank { "US" },
            60
        )
    }

    fun showHideAppNotification(content: HideNotificationContent) {
        ExitNotifier(context).show(content)
    }
}
