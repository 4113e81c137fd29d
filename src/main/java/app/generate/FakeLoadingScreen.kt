/*
 * Shows a full-screen preview image with a loading overlay and, for users who are not premium, one
 * of two bottom sheets, all driven by the view model's FakeLoadingState. The view model's one-shot
 * ProcessingEvents go to a ProcessingEventCollector, which does the navigation, billing and
 * rewarded-ad work. Taps in the sheets go back to the view model as FakeLoadingEvent values, and
 * the view model's replies arrive later through that same event stream.
 */
package app.generate

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ads.RewardAdSource
import org.koin.compose.koinInject
import app.sysazo.AdModalBottomSheet
import app.sysazo.showDailyLimitGenBottomSheet
import app.batch.GenerationMode
import app.loading.BeautyLoading
import coil3.compose.AsyncImage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import resource.LocalAppStateKey

@Composable
fun FakeLoadingScreen(
    herePlacement: String?,
    resultImagePlaceholders: List<String>?,
    loadingMessage: String?,
    onGenerateClicked: () -> Unit,
    onBackClick: () -> Unit,
    onResult: (styleMode: GenerationMode, imageUrls: List<String>, herePlacement: String?, attemptCount: Int, requiredAttemptCount: Int, style: String?) -> Unit,
    styleMode: GenerationMode,
    styleId: String?,
    viewModel: FakeLoadingViewModel = koinViewModel(parameters = { parametersOf(styleMode, herePlacement) })
) {
    // The State holder itself, not a value read from it, is handed to the collector, so the
    // collector sees the premium flag as it stands when each event arrives.
    val uiStateHolder = viewModel.readOnlyState.collectAsState()
    val uiState by uiStateHolder
    val rewardAdManager = koinInject<RewardAdSource>()
    val context = LocalContext.current
    val activity = LocalActivity.current
    // The collector sets this true when the ad loader reports a loading update and false after a
    // reward; this screen does not read it.
    val isShowRewardAd = remember { mutableStateOf(false) }
    // The scope is tied to this composition, so work the collector launches in it is cancelled
    // once the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Throws if no LocalAppStateKey value is provided above this screen.
    val toaster = LocalAppStateKey.current!!

    // LaunchedEffect to collect one-shot events from the ViewModel
    LaunchedEffect(Unit) {
        // The keyed-on-Unit effect starts once, so the collector keeps the onResult, activity and
        // placeholders it first captured even if the screen recomposes with new arguments.
        // styleId, not herePlacement, is what fills the collector's herePlacement slot and so
        // reaches onResult.
        viewModel.processingEvents.collect(
             ProcessingEventCollector(
                 activity = activity,
                 onResult = onResult,
                 styleMode = styleMode,
                 resultImagePlaceholders = resultImagePlaceholders,
                 herePlacement = styleId,
                 context = context,
                 toaster = toaster,
                 rewardAdManager = rewardAdManager,
                 viewModel = viewModel,
                 uiState = uiStateHolder,
                 isShowRewardAd = isShowRewardAd,
                 scope = scope
             )
         )
    }

    // A null list and an empty list both give null here, which selects the bundled background
    // drawable below.
    val previewImage = resultImagePlaceholders?.firstOrNull()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (previewImage != null) {
            AsyncImage(
                model = previewImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        drawContent()

                    },
                contentScale = ContentScale.Crop
            )
        } else {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.drawable.fake_loading_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        drawContent()

                    },
                contentScale = ContentScale.Crop
            )
        }

        // Box draws later children on top, so the overlay covers whichever background was chosen.
        if (uiState.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                BeautyLoading.LoadingComponent(
                    text = stringResource(R.string.fake_loading_text),
                )
            }
        }

        // Premium users never see either sheet, whatever showBottomSheet says.
        if (uiState.showBottomSheet && !uiState.isPremiumUser) {
            // The daily-limit sheet is chosen when generation is locked, when no ads are required
            // (adsRequireCount 0), or when reward showing is off. Otherwise the ad sheet shows
            // progress as adsWatchedCount of adsRequireCount steps, and its enabled flag is the
            // negation of this same test, so it is true whenever that sheet appears. Dismissing
            // the daily-limit sheet also calls onBackClick, while dismissing the ad sheet only
            // notifies the view model. In both sheets the premium action sends OnBuyPremiumClicked
            // and then calls onGenerateClicked.
            if (uiState.isLockedGenerate || uiState.adsRequireCount == 0 || !uiState.isOpenShowReward) {
                showDailyLimitGenBottomSheet(
                    previewUrl = resultImagePlaceholders?.firstOrNull(),
                    isShowPremiumButton = uiState.isShowGeneratePremiumButton,
                    contextActivity = null,
                    onWatchAdClick = { viewModel.onEvent(FakeLoadingEvent.OnConfirmClicked) },
                    onDismiss = {
                        viewModel.onEvent(FakeLoadingEvent.OnDismissSheet)
                        onBackClick.invoke()
                    },
                    onShowRewardAd = {
                        viewModel.onEvent(FakeLoadingEvent.OnBuyPremiumClicked)
                        onGenerateClicked.invoke()
                    }
                )
            } else {
                // In both sheets an empty placeholder list is passed on as null, like a null
                // list.
                AdModalBottomSheet(
                    title = stringResource(styleMode.textRes),
                    showNext = true,
                    subtitle = resultImagePlaceholders?.firstOrNull(),
                    progress = uiState.adsWatchedCount,
                    totalSteps = uiState.adsRequireCount,
                    showNavigateToResult = uiState.isShowGeneratePremiumButton,
                    enabled = !(uiState.isLockedGenerate || uiState.adsRequireCount == 0 || !uiState.isOpenShowReward),
                    onDismissRequest = { viewModel.onEvent(FakeLoadingEvent.OnDismissSheet) },
                    onNextClick = { viewModel.onEvent(FakeLoadingEvent.OnConfirmClicked) },
                    onNavigateToResultClick = {
                        viewModel.onEvent(FakeLoadingEvent.OnBuyPremiumClicked)
                        onGenerateClicked.invoke()
                    },
                    modifier = Modifier,
                )
            }
        }
    }
}
