package ads.preload

import android.content.Context
import androidx.activity.ComponentActivity
import app.ads.InterstitialAdManager2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The body AdLoadRunner runs under its supervisorScope: the uninstall flow's two ad preloads, the
 * Uninstall interstitial and the Reason screen's native ad, each in its own child of that scope.
 * callback and initStage are the completion and start stage AdLoadRunner hands over; both stages
 * start the same two loads.
 */
internal class ErrorViewModel(
  private val context: Context,
  private val adLoader: InterstitialAdManager2,
  private val activity: ComponentActivity,
  callback: Continuation<Unit>?,
  initStage: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    scope.launch { InterUninstallLoader(adLoader, activity).invoke(this) }
    scope.launch { NativeReasonPreloader(context).invoke(this) }
  }
}
