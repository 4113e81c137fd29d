/*
 * Bundles fourteen coroutine bodies into one suspend function type, picking the body by caseIndex
 * and casting captured to whatever that branch needs. The creator must pair each index with an
 * object of the matching type, since a mismatch surfaces as a ClassCastException only when the
 * lambda runs. Branches 6, 10 and 12 return a computed value, and every other branch ends with
 * Unit.
 */
package androidx.room

import animation.ValueOwner
import appevent.AppEvent
import appevent.AppEvents
import app.touch.RunnableEmitter
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.utils.ApplicationObserver
import emitter.DelayElapsed
import emitter.ErrorLogEmitter
import belnolin.EventCollector
import eventflow.EventFlows
import app.welvevan.TransformingFlow
import app.generator.ui.ImageGenerateViewModel
import generatestate.ImageGenerateUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import app.language.LanguageConfig2
import app.generate.FakeLoadingViewModel
import app.setting.ModeStore
import app.ai.generate.RemoteConfigRepository
import settings.SettingsHolder
import splash.LanguageTagLoader
import app.billing.compose.ToolsBackgroundTask

class DispatchingSuspendLambda(
    val caseIndex: Int,
    val captured: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is never read; it exists only to satisfy the function type.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> (captured as u1_2).f()
            1 -> {
                // If the coroutine is cancelled during the three-second wait, DelayElapsed is
                // never emitted.
                delay(3_000L)
                (captured as ErrorLogEmitter).emit(DelayElapsed)
            }
            // Stores the server timestamp only when the request succeeded
            2 -> {
                val repository = (captured as ApplicationObserver).timeStampRepository
                repository.getTimeStampFromServer().onSuccess { AiServiceConfig.setTimeStamp(it) }
            }
            // A value reaches RunnableEmitter only after 300 ms pass with no newer value, so
            // emissions at 0 ms and 200 ms deliver just the second one, at about 500 ms.
            3 -> (captured as Flow<*>).debounce(300L).collect(RunnableEmitter)
            4 -> {
                val repository = captured as RemoteConfigRepository
                repository.syncAllKeys(repository.remoteConfig)
            }
            5 -> EventFlows.events.collect(EventCollector(captured as FakeLoadingViewModel, 2))
            6 -> return (captured as SettingsHolder).preferences.load()
            // collectLatest cancels the running ToolsBackgroundTask block whenever the transformed
            // language state emits again.
            7 -> TransformingFlow(LanguageConfig2.state, 3)
                .collectLatest(ToolsBackgroundTask(7, captured as ModeStore, null))
            // Values are discarded; the flow runs only for its side effects until it completes.
            8 -> (captured as Flow<*>).collect()
            9 -> AppEvents.publish(captured as AppEvent)
            // Falls back to "en-US" when no tag arrives within 100 ms
            10 -> {
                val activity = captured as AiPhotoVideoSplashActivity
                // A null result from the loader also ends in the fallback, while a non-String
                // result throws at the cast.
                return withTimeoutOrNull(100L, LanguageTagLoader(activity, null)) as String? ?: "en-US"
            }
            // Raises the loading flag while the config is fetched, then clears it after 500 ms
            11 -> {
                val viewModel = captured as ImageGenerateViewModel
                viewModel.state.update {
                    (viewModel.currentState() as ImageGenerateUiState).copy(isLoading = true)
                }
                (viewModel.configSource as RemoteConfigRepository).fetchConfig()
                delay(500L)
                viewModel.state.update {
                    (viewModel.currentState() as ImageGenerateUiState).copy(isLoading = false)
                }
            }
            // Suspends until the Deferred completes and rethrows its failure, if any.
            12 -> return (captured as Deferred<*>).await()
            else -> {
                val owner = captured as ValueOwner
                owner.animatable.animateTo(1.0f, owner.animationSpec)
            }
        }
        return Unit
    }
}
