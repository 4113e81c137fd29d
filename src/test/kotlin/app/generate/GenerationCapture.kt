package app.generate

import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import app.di.AppDefinitions
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.async
import app.generation.screen.GenerationViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Records the data each Generation screen is opened with: the app's own GenerationViewModel
 * definition (AppDefinitions 12) is wrapped so its first parameter is kept.
 */
object GenerationCapture {
    fun install(): MutableList<GenerationData> {
        val seen = mutableListOf<GenerationData>()
        loadKoinModules(module {
            viewModel<GenerationViewModel> { p ->
                seen += p.get<GenerationData>(0)
                AppDefinitions(12).invoke(this, p) as GenerationViewModel
            }
        })
        return seen
    }
}

/** Lets simulated and real time pass (ads fail after a delay on the main looper, the loading screen waits on IO). */
fun AndroidComposeTestRule<*, *>.settle(ms: Long = 2000, until: () -> Boolean = { false }) {
    for (i in 0 until ms / 100) {
        mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
        waitForIdle()
        if (until()) return
    }
}

/**
 * DataStore outlives a test in this JVM: the app's own new-day reset zeroes the daily counters
 * (the stored day is set to a past one first), so each test starts with today's quota unused.
 */
fun resetDailyQuota() = onIo {
    val koin = org.koin.core.context.GlobalContext.get()
    koin.get<app.data.LocalStore>().saveValue(
        com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys.DAILY_CURRENT_DAY, "2000-01-01")
    koin.get<app.ai.generate.DailyQuotaManager>().resetDailyCountsIfNewDay()
}

/** Runs DataStore work on IO while the main looper keeps turning, so nothing the app posts to main can wait on the test. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> onIo(block: suspend () -> T): T {
    val job = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { block() }
    while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    return job.getCompleted()
}
