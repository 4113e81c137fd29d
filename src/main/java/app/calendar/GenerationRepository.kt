package app.calendar

import app.data.ApiClient
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao

/**
 * Text-to-image styles: the stored table, and a refresh that fetches remote config, whose sync
 * rewrites that table.
 */
class GenerationRepository(styleDao: TextToImageStyleDao, private val apiClient: ApiClient) {

    class LocalDataSource(val styleDao: TextToImageStyleDao)

    val localDataSource = LocalDataSource(styleDao)

    suspend fun refreshStyles() {
        apiClient.fetchConfig()
    }
}
