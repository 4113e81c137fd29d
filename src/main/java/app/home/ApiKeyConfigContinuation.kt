package app.home

import android.app.Application

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys

import com.elrino.aigenerate.AiServiceConfig

import java.util.Locale

import kotlinx.coroutines.flow.first

import app.ai.generate.DataStoreRepository

/**
 * first() suspends until the store emits and reads the key only once.
 */
internal suspend fun MainViewModel.applyApiKeyConfig(application: Application) {
    val apiKey = (dataStore as DataStoreRepository).getValue(LocalDataKeys.API_KEY).first()
    // Set up the AI service only while it has no key and a stored key is available
    if (AiServiceConfig.apiKey.isBlank() && apiKey.isNotBlank()) {
        // Because of the blank check, an already configured key is never replaced by a later
        // stored one.
        AiServiceConfig.setUpData(
            "YOUR_AI_SERVICE_APP_ID",
            "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage",
            apiKey,
            application,
            false,
            "2.1.0",
            Locale.getDefault().country.ifEmpty { "US" },
            60
        )
    }
}
