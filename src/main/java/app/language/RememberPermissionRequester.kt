package app.language

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * A [PermissionRequester] for the gallery kept across recompositions: [PermissionRequester.request]
 * runs [onGranted] at once when photos may be read, else asks for the permission and runs it when
 * the user grants it. The latest [onGranted] is the one called.
 */
@Composable
fun rememberPermissionRequester(onGranted: () -> Unit): PermissionRequester {
    val activity = LocalActivity.current
    val currentOnGranted by rememberUpdatedState(onGranted)
    // Whether the permission was asked for before: after a refusal, a status that cannot be
    // requested any more means the user denied it for good.
    val requested = rememberSaveable { mutableStateOf(false) }
    val denied = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        requested.value = true
        if (granted) currentOnGranted()
    }
    return remember(activity, launcher) {
        PermissionRequester(activity, { currentOnGranted() }, launcher, requested, denied)
    }
}
