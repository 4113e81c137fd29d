/*
 * Shows the two toasts held in the shared app state and hands each one to ClearAction after a
 * fixed delay. Each LaunchedEffect is keyed on its own value, so a new message restarts only its
 * own timer. The primary toast carries its severity, while the error toast always uses the failure
 * colour.
 */
package toast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import resource.ClearAction
import resource.LocalAppStateKey
import resource.MessageSeverity
import resource.Resource
import resource.ToastMessage

private const val TOAST_DURATION_MS = 2_500L

/**
 * Draws the toasts of [LocalAppStateKey]'s state and clears each one after a short while.
 */
@Composable
fun ToastHost(modifier: Modifier = Modifier) {
    // Outside the graph the local is null, so nothing is drawn and no timer starts.
    val appState = LocalAppStateKey.current ?: return
    val primary = appState.primaryState.value
    val secondary = appState.secondaryState.value
    // When the value changes, the pending delay is cancelled and a fresh one begins.
    LaunchedEffect(primary) {
        if (primary != null) {
            delay(TOAST_DURATION_MS)
            ClearAction(appState, 1).invoke()
        }
    }
    LaunchedEffect(secondary) {
        if (secondary != null) {
            delay(TOAST_DURATION_MS)
            ClearAction(appState, 0).invoke()
        }
    }
    // When both toasts are present, the message toast sits above the error toast.
    Column(modifier) {
        if (primary != null) {
            ToastBox(primary.first, primary.second)
        }
        if (secondary != null) {
            ToastBox(secondary, MessageSeverity.FAILURE)
        }
    }
}

@Composable
private fun ToastBox(message: ToastMessage, severity: MessageSeverity) {
    // Other ToastMessage types fall back to their toString text.
    val text = when (message) {
        is Resource -> stringResource(message.value)
        is ToastMessage.Text -> message.value
        else -> message.toString()
    }
    Surface(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        color = if (severity == MessageSeverity.SUCCESS) Color(0xFF10B981) else Color(0xFFE05265),
        contentColor = Color.White,
    ) {
        Text(text = text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
    }
}
