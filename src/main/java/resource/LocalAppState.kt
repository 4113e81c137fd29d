package resource

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The toasts shown over every screen of the graph. primaryState holds the message toast,
 * secondaryState the error toast; each is null while nothing is shown. [toast.ToastHost] draws
 * them and clears each one after a while.
 */
class LocalAppState {
    @JvmField
    val primaryState: MutableState<Pair<ToastMessage, MessageSeverity>?> = mutableStateOf(null)

    @JvmField
    val secondaryState: MutableState<ToastMessage?> = mutableStateOf(null)

    fun showMessage(message: String, severity: MessageSeverity) {
        primaryState.value = ToastMessage.Text(message) to severity
    }

    fun showToast(@StringRes textRes: Int, severity: MessageSeverity) {
        primaryState.value = Resource(textRes) to severity
    }

    /**
     * Shows the string resource; the error's own message is only logged, users never see it.
     */
    fun showError(@StringRes textRes: Int, error: Throwable?) {
        android.util.Log.e("LocalAppState", "showError", error)
        secondaryState.value = Resource(textRes)
    }
}
