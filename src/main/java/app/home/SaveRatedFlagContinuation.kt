/*
 * Stores the rated-app flag under the key that MainViewModel.ratedApp reads.
 */
package app.home

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys

import app.ai.generate.DataStoreRepository

internal suspend fun MainViewModel.saveRatedFlag(value: Boolean) {
    (dataStore as DataStoreRepository).saveValue(LocalDataKeys.IS_RATED_APP, value)
}
