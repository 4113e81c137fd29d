package app.data

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey

/**
 * Local key/value storage of the app's own settings and counters.
 */
interface LocalStore {
    suspend fun saveValue(key: DataKey<*>, value: Any)
}
