/*
 * Three suspend helpers each build one screen's event handler from their arguments and collect the
 * view model's uiEvents into it, so every event reaches that handler while the caller stays
 * suspended. Each handler takes its dependencies by position, so the argument order must match its
 * constructor. loadGenerate runs as a CoroutineScope extension and also hands that receiver to its
 * handler.
 */
package app.events

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.activity.ActivityHost
import app.ads.InterstitialAdManager2
import app.ads.RewardAdSource
import app.batch.GenerationMode
import app.generate.FakeLoadingViewModel
import app.generate.ProcessingEventCollector
import app.generator.ui.ImageGenerateViewModel
import app.generator.ui.UiEventHandler
import kotlinx.coroutines.CoroutineScope
import resource.LocalAppState

// Collects the library screen's UI events until the calling effect is cancelled.
suspend fun loadAdModal(
    viewModel: ImageSelectionViewModel,
    adManager: InterstitialAdManager2,
    activityHost: ActivityHost,
    onBack: () -> Unit,
    onNavigate: (Any?, Any?, Any?) -> Unit,
    firstLabel: String,
    secondLabel: String,
    appState: LocalAppState,
    thirdLabel: String,
    fourthLabel: String,
    fifthLabel: String,
    showState: MutableState<Boolean>,
) {
    // Arguments are positional and five String labels sit in fixed slots, so swapping two still
    // compiles but mislabels. The viewModel itself is not passed in.
    val collectable = UiEventCollector(
        adManager, activityHost, onBack, onNavigate, firstLabel, secondLabel,
        appState, thirdLabel, fourthLabel, fifthLabel, showState
    )
    viewModel.uiEvents.collect(collectable)
}

// Collects the processing screen's UI events until the calling effect is cancelled.
suspend fun loadProcessing(
    viewModel: FakeLoadingViewModel,
    activity: Activity,
    onGenerate: gh.q_2,
    mode: GenerationMode,
    paths: List<String>,
    label: String,
    context: Context,
    appState: LocalAppState,
    rewardAdSource: RewardAdSource,
    premiumState: State<Boolean>,
    showState: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // Unlike the library collector, this one receives the view model, in the ninth slot.
    val collectable = ProcessingEventCollector(
        activity, onGenerate, mode, paths, label, context, appState,
        rewardAdSource, viewModel, premiumState, showState, scope
    )
    viewModel.uiEvents.collect(collectable)
}

// Collects the generate screen's UI events; the effect's own scope is handed to the handler as well.
suspend fun CoroutineScope.loadGenerate(
    viewModel: ImageGenerateViewModel,
    adManager: InterstitialAdManager2,
    activityHost: ActivityHost,
    onBack: () -> Unit,
    onStyleSelect: gh.p_2,
    rewardAdSource: RewardAdSource,
    context: Context,
    appState: LocalAppState,
    scope: CoroutineScope,
    firstState: MutableState<Boolean>,
    secondState: MutableState<Boolean>,
) {
    // The receiver scope goes in the seventh slot, separate from the scope parameter in the ninth.
    // The two MutableState flags sit on either side of viewModel.
    val collectable = UiEventHandler(
        adManager, activityHost, onBack, onStyleSelect, rewardAdSource, context,
        this, appState, scope, firstState, viewModel, secondState
    )
    viewModel.uiEvents.collect(collectable)
}
