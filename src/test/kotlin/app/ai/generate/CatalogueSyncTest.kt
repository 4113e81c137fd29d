/*
 * Fetches the remote config once through the Koin-provided repository and checks that Room's
 * category table then holds an entry whose text contains "Trending".
 */
package app.ai.generate

import android.os.Looper
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Remote config from the local config server lands in Room through the app's Koin wiring. */
@RunWith(RobolectricTestRunner::class)
class CatalogueSyncTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fetchedCatalogueFillsTheStyleTables() {
        // GlobalContext.get() on the next line requires Koin to have been started by the time the
        // application exists.
        ApplicationProvider.getApplicationContext<AiPhotoVideoApplication>()
        val koin = GlobalContext.get()
        val repository = koin.get<RemoteConfigRepository>()
        // Running on IO keeps the test thread free to turn the main looper; waiting on that thread
        // instead would stall the fetch.
        val job = CoroutineScope(Dispatchers.IO).async { repository.fetchConfig() }
        // the fetch Task completes through the main looper: keep it turning while waiting
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The job has already completed here, so await only returns its result or rethrows a
        // failure from fetchConfig.
        runBlocking { job.await() }
        val categories = runBlocking { koin.get<ImageToImageDao>().getAllCategories().first() }
        assertTrue("categories were $categories", categories.any { it.toString().contains("Trending") })
    }
}
