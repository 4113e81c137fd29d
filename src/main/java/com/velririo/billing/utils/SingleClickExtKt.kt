/*
 * Compose helpers that route click handlers through an event cutter. clickableSingle wraps
 * Modifier.clickable so each click passes through a remembered MultipleEventsCutter.
 * multipleEventsCutter gives composable content a manager whose events pass through a one-slot
 * flow collected by a LaunchedEffect.
 */
package com.velririo.billing.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

import app.touch.EventThrottler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Built with composed so that remember gives each use site its own cutter that survives
 * recomposition; the inspector entry is named "clickable".
 */
fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        val multipleEventsCutter = remember { MultipleEventsCutter.get() }
        Modifier.clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = { multipleEventsCutter.processEvent { onClick() } }
        )
    }
)

/**
 * Returns a new EventThrottler on every call, so callers remember the result to keep one instance.
 */
internal fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter {
    return EventThrottler()
}

@Composable
fun <T> multipleEventsCutter(
    content: @Composable (MultipleEventsCutterManager) -> Any?
): T {
    // Holds at most one pending event; a newer event replaces the pending one.
    val eventFlow =
        remember {
            MutableSharedFlow<() -> Unit>(
                replay = 0,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
        }

    val lambdaResult = content(
        object : MultipleEventsCutterManager {
            override fun processEvent(event: () -> Unit) {
                eventFlow.tryEmit(event)
            }
        }
    ) as T

    // Keyed on true, so the collector starts once when the composable enters composition and is
    // cancelled when it leaves; events run one at a time on that coroutine, and an event emitted
    // before collection starts has no subscriber and is not delivered.
    LaunchedEffect(true) {
        eventFlow.collect { event -> event() }
    }
    return lambdaResult
}
