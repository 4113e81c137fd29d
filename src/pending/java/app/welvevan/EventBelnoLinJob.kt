/*
 * Collects a view model's event flow for as long as the calling coroutine runs. Each event goes to
 * an AdEventCollector built from the parameters. loadingState becomes the collector's
 * showAdsState, and showLoadingState is passed on unchanged.
 */
package app.welvevan

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.InterstitialAdManager2
import app.ads.RewardAdSource
import app.batch.GenerationMode
import app.language.InterstitialController
import host.ActivityHost
import resource.LocalAppState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.eventBelnoLinJob(
    viewModel: EditContentViewModel,
    adManager: InterstitialAdManager2,
    activityRef: ActivityHost?,
    onDismiss: () -> Unit,
    onNavigate: (String, String?, GenerationMode, Int, Int) -> Unit,
    analytics: GenerationMode,
    controller: InterstitialController,
    adManagerSecondary: RewardAdSource,
    context: Context,
    generationHelper: LocalAppState,
    scopeSecondary: CoroutineScope,
    showLoadingState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
) {
    // collect suspends until the flow completes or the scope is cancelled, and it handles events
    // one at a time in order. The receiver scope is passed as scope, so reward ad loads end with
    // this collection, while native loads use scopeSecondary.
    viewModel.eventFlow.collect(
        collector =
            AdEventCollector(
                adManager = adManager,
                activityRef = activityRef,
                onDismiss = onDismiss,
                onNavigate = onNavigate,
                analytics = analytics,
                controller = controller,
                adManagerSecondary = adManagerSecondary,
                context = context,
                scope = this,
                generationHelper = generationHelper,
                scopeSecondary = scopeSecondary,
                showLoadingState = showLoadingState,
                viewModel = viewModel,
                showAdsState = loadingState,
            ),
    )
}
