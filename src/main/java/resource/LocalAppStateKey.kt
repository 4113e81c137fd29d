package resource

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The graph's [LocalAppState]; null outside the graph.
 */
val LocalAppStateKey = staticCompositionLocalOf<LocalAppState?> { null }
