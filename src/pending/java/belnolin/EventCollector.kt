/*
 * Adapts several flows to one FlowCollector, with kind choosing how each emitted value is read and
 * what target is cast to. Kind 0 handles ActionType values against a Context, and kind 1 calls a
 * lambda on each ClickEvent. Kind 2 feeds premium status into a FakeLoadingViewModel, kind 3
 * forwards values into a ProducerScope channel, and any other kind applies Rect bounds to a
 * RectHolder. The caller must pair kind with the matching target and value types, because each
 * branch casts without checking and a mismatch throws ClassCastException.
 */
package belnolin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.compose.ui.geometry.Rect
import app.generate.FakeLoadingViewModel
import app.generate.NavigateToResultEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import language.ClickEvent
import ze.RectHolder

class EventCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Stores the premium flag in the view model's state. If premium is now true while a generation
     * is pending, it runs that generation and emits a navigation event.
     */
    suspend fun onPremiumChanged(isPremium: Boolean) {
        val viewModel = target as FakeLoadingViewModel
        val uiState = viewModel.uiState
        Log.d("AppDebug", "Check isPremium: $isPremium")
        // Turning premium on also hides the premium prompt, while turning it off leaves the prompt
        // unchanged.
        viewModel._uiState.update {
            val current = viewModel.currentState
            current.copy(
                isPremium = isPremium,
                showPremiumPrompt = if (isPremium) false else current.showPremiumPrompt
            )
        }
        if (!isPremium || !viewModel.pendingGeneration) return
        // Premium was just unlocked while a generation was waiting for it
        val result = viewModel.generate(viewModel.inputPath)
        // Image URI and style id are read from uiState after generate returns, so they reflect the
        // state at that moment.
        viewModel.sendEvent(
            NavigateToResultEvent(uiState.value.imageUri, uiState.value.styleId, result)
        )
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val action = value as ActionType
                val context = target as Context
                when (action) {
                    ActionType.OPEN_SETTING -> {
                        // Opens this app's system details screen, then finishes the context if it
                        // is an Activity. A non-Activity context is left as is.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.parse("package:${context.packageName}")
                        }
                        context.startActivity(intent)
                        (context as? Activity)?.finish()
                    }
                }
            }
            1 -> {
                // Every ClickEvent takes the same path and calls target as a no-argument lambda.
                when (value as ClickEvent) {
                    is ClickEvent -> {
                        @Suppress("UNCHECKED_CAST")
                        (target as () -> Unit).invoke()
                    }
                }
            }
            2 -> {
                onPremiumChanged(value as Boolean)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val channelHolder = target as ProducerScope<Any?>
                // A null value is replaced by vh.c_2.b, so null is never sent as-is. send suspends
                // while the channel cannot accept more elements.
                val event = value ?: vh.c_2.b
                channelHolder.send(event)
            }
            else -> {
                val rect = value as Rect
                val holder = target as RectHolder
                // Equal rects are skipped, so emitting the same Rect twice causes only one
                // invalidate.
                if (holder.bounds != rect) {
                    holder.bounds = rect
                    holder.invalidate()
                }
            }
        }
    }
}
