package app.data

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey
import kotlinx.coroutines.flow.Flow

/**
 * Remote-config values as the screens read them: each key's stored copy as a flow, and a fetch
 * that refreshes the copies.
 */
interface ApiClient {
    fun <T> observeValue(key: DataKey<T>): Flow<T>

    suspend fun fetchConfig(): Boolean
}
