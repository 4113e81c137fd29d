/*
 * Checks for the storage write permission before a save. The remembered requester either runs the
 * granted callback directly or launches the system prompt, and a positive answer to the prompt
 * runs that same callback.
 */
package app.content

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Asks for the storage write permission before a save. From Android 10 saving into Downloads
 * needs no permission, so [onGranted] runs at once.
 */
class WritePermissionRequester(private val start: () -> Unit) {
    fun request() = start()
}

@Composable
fun rememberWritePermissionRequester(onGranted: () -> Unit): WritePermissionRequester {
    val context = LocalContext.current
    // Lets the remembered requester and the launcher callback call the newest onGranted without
    // being rebuilt when the lambda changes.
    val currentOnGranted = rememberUpdatedState(onGranted)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) currentOnGranted.value()
    }
    return remember(context, launcher) {
        WritePermissionRequester {
            // On Android 10 (Q) and above, or when the permission is already granted, no prompt
            // appears. Below Q without the grant, the prompt's answer decides, and a refusal calls
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                currentOnGranted.value()
            } else {
                launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
