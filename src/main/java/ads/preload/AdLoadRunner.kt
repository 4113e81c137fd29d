/*
 * Builds an ErrorViewModel from the given context, ad loader and activity, with no callback, and
 * runs it as the block of a supervisor scope.
 */
package ads.preload

import app.ads.InterstitialAdManager2
import android.content.Context
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

internal class AdLoadRunner(
  private val context: Context,
  private val adLoader: InterstitialAdManager2,
  private val activity: ComponentActivity,
  private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val errorViewModel: ErrorViewModel = ErrorViewModel(
      context = context,
      adLoader = adLoader,
      activity = activity,
      callback = null,
      // Any mode other than 0 runs stage 1
      initStage = if (mode == 0) 0 else 1,
    )
    // supervisorScope suspends until the block and any children it starts have finished, and a
    // failing child does not cancel its siblings.
    supervisorScope(errorViewModel)
  }
}
