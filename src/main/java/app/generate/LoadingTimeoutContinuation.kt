/*
 * Waits the number of seconds given by a remote config value, then sends a premium user straight
 * to the result and ends loading unless the screen is already closed. Cancellation passes through
 * unchanged; any other failure is logged and loading ends anyway.
 */
package app.generate

import android.util.Log
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal class LoadingTimeoutContinuation(
    private val viewModel: FakeLoadingViewModel,
) {

    suspend fun run() {
        try {
            val timeoutValue: Number = viewModel.apiClient
                .observeValue(RemoteConfigKeys.SELECT_LOADING_SCREEN)
                .first()

            // toInt truncates, so 2.7 becomes 2 and the delay is 2000 ms; a zero or negative value
            // makes delay return at once.
            val loadingTimeoutSeconds = timeoutValue.toInt()
            Log.d("LoadingDebug", "loading timeout: $loadingTimeoutSeconds")

            delay(loadingTimeoutSeconds * 1000L)

            // Premium status is read after the wait, so a purchase made during loading takes
            // effect here.
            val shouldAutoGenerate =
                viewModel.getState().isPremiumUser

            if (shouldAutoGenerate) {
                viewModel.updateState { it.copy(
                        adsWatchedCount = 0,
                        attemptCount = it.attemptCount + 1
                    ) }

                val resultData = viewModel.fetchData(viewModel.placement)

                // attemptCount is read back from the state after the update rather than computed
                // locally.
                viewModel.sendEvent(
                    NavigateToResult(
                        attemptCount = viewModel.getState().attemptCount,
                        requiredAttemptCount = viewModel.getState().requiredAttemptCount,
                        styleMode = resultData
                    )
                )
            }

            if (!viewModel.closed) {
                viewModel.markLoaded()
                viewModel.closed = true
            }

        } catch (e: CancellationException) {
            // Rethrown so that scope cancellation stops the coroutine instead of being logged and
            // calling markLoaded.
            throw e
        } catch (e: Exception) {
            Log.e("FakeLoadingViewModel", "Error fetching remote config", e)
            // Failures from fetchData land here too; loading ends even if closed is already set.
            viewModel.markLoaded()
        }
    }
}
