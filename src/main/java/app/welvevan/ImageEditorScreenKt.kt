/*
 * Builds the image editor screen in Compose. ImageContentScreen collects the view model's state
 * and turns most user actions into view model events. It hands the view model's event stream to an
 * ad collector that runs the interstitial, reward and permission flows. State flows down through
 * ScaffoldContent to PromptSection and BottomActionBar, and callbacks flow back up. On entry the
 * screen takes any photo the picker left in the result store. A sheet over the scaffold shows
 * either ad progress or the daily-limit sheet, chosen from the state flags.
 */
package app.welvevan

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ResultStore
import app.ads.InterstitialAdManager2
import app.batch.GenerationMode
import app.theme.AppTheme
import app.theme.ColorPalette
import app.beauty.components.PrimaryButton
import app.beauty.components.PromptTextField
import resource.LocalAppStateKey
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.activity.compose.LocalActivity
import ads.compose.BeautyNativeAds
import app.beauty.components.BeautyTopBar
import app.ads.RewardAdSource
import app.ads.events.OnPromptChanged
import app.ads.events.OnSourcePhotoUriChanged
import app.beauty.components.UploadImageArea
import app.events.loadInterBackAd
import app.language.rememberPermissionRequester
import app.sysazo.AdModalBottomSheet
import app.sysazo.showDailyLimitGenBottomSheet
import org.koin.compose.koinInject

/**
 * A white bottom strip with an optional remaining-count line above the generate button. It holds
 * no state and only reports the tap through onGenerate.
 */
@Composable
fun BottomActionBar(
    onGenerate: () -> Unit,
    enabled: Boolean,
    showRemaining: Boolean,
    remaining: Int,
    limit: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // PromptSection turns this on only for premium users with a positive daily limit. For
        // example, limit 10 with count 3 fills the format string with 7 and 10.
        if (showRemaining) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.sub_remaining_format, remaining, limit),
                color = ColorPalette.paletteColor1,
                style = AppTheme.SheetTypography.bodySmall
            )
        }
        // A disabled button stays in place, so the bar keeps the same layout whether or not
        // generation is allowed.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            PrimaryButton(
                text = stringResource(R.string.create_image_generate_button),
                onClick = onGenerate,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                enabled = enabled,
            )

        }
    }
}

/**
 * Editor screen: collects view model state and events, runs the reward and interstitial ad flows
 * through [AdEventCollector], and reads the photo the picker left in [store].
 */
@Composable
fun ImageContentScreen(
    store: ResultStore,
    mode: GenerationMode,
    enabled: Boolean,
    onGenerate: () -> Unit,
    onClose: () -> Unit,
    handler: (String, String?, GenerationMode, Int, Int) -> Unit,
    onSelectAction: (GenerationMode, String) -> Unit,
    viewModel: ImageEditorViewModel = koinViewModel(parameters = { parametersOf(mode) }),
) {
    // collectAsState recomposes the screen on every new ImageEditorUiState the view model emits.
    val state by viewModel.readOnlyState.collectAsState()
    val context = LocalContext.current
    val activity = LocalActivity.current
    // On the permission result this opens the picker with the mode and the prompt as typed then.
    val permissionRequester = rememberPermissionRequester {
        onSelectAction(mode, state.prompt)
    }
    // Both ad managers come from Koin, and the same instances go to the back-ad loader and the
    // event collector.
    val interstitialAd = koinInject<InterstitialAdManager2>()
    val rewardAd = koinInject<RewardAdSource>()
    // AdEventCollector receives this holder and can write it, and the sheet reads it as its
    // enabled flag. It uses plain remember, so unlike isEnabled it starts again at false after
    // recreation.
    val isRewardAdLoaded = remember { mutableStateOf(false) }
    // Captured once and kept across recreation: the back interstitial is tried once per screen.
    val isEnabled = rememberSaveable { mutableStateOf(enabled) }
    // The !! makes the screen throw if no app state was provided higher up in the composition.
    val localAppState = LocalAppStateKey.current!!
    // Coroutines launched in this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // System back goes to the view model like the top bar's back.
    BackHandler {
        viewModel.onEvent(OnBackClicked.INSTANCE)
    }

    // The picker leaves the chosen photo under PHOTO_PICKER; it is taken once on return.
    LaunchedEffect(Unit) {
        // The key is removed before the event is sent. Because LaunchedEffect(Unit) runs again
        // each time the screen re-enters composition, the same photo is not fed in twice.
        store.getResult<String>("PHOTO_PICKER")?.let { path ->
            store.removeResult("PHOTO_PICKER")
            viewModel.onEvent(OnSourcePhotoUriChanged(path))
        }
    }

    LaunchedEffect(Unit) {
        // The flag is read only when the effect starts. loadInterBackAd receives the holder
        // itself, so it can change the flag for later checks.
        if (isEnabled.value) {
            loadInterBackAd(interstitialAd, activity, isEnabled)
        }
    }

    LaunchedEffect(Unit) {
        // collect suspends for as long as the screen is composed. Each event goes to the single
        // AdEventCollector built here, which already holds every callback and ad manager it needs.
        viewModel.eventFlow.collect(
            AdEventCollector(
                interstitialAd, activity, onGenerate, handler, mode, permissionRequester, rewardAd,
                context, scope, localAppState, scope, isEnabled, viewModel, isRewardAdLoaded,
            )
        )
    }

    // The sheet's watch-ad button follows the reward ad's load state; the generate button sends
    // OnGenerateClicked and the view model decides what follows.
    ScaffoldContent(
        mode = mode,
        state = state,
        enabled = isRewardAdLoaded.value,
        onBack = { viewModel.onEvent(OnBackClicked.INSTANCE) },
        onUpload = { viewModel.onEvent(OnUploadImageClicked.INSTANCE) },
        onSelectAction = { viewModel.onEvent(OnRemoveImageClicked.INSTANCE) },
        onPromptChange = { viewModel.onEvent(OnPromptChanged(it)) },
        onWatchAd = { viewModel.onEvent(OnGenerateClicked.INSTANCE) },
        onAdDismiss = { viewModel.onEvent(OnAdModalDismissed.INSTANCE) },
        onRemove = { viewModel.onEvent(OnWatchAdClicked.INSTANCE) },
        onReset = { viewModel.onEvent(OnPremiumClicked) },
        onClose = onClose,
    )
}


/**
 * Splits the height between a scrolling column and a native ad kept below it, outside the scroll.
 */
@Composable
fun PromptSection(
    state: ImageEditorUiState,
    onUpload: () -> Unit,
    onWatchAd: () -> Unit,
    onSelectAction: () -> Unit,
    onPromptChange: (String) -> Unit,
    modifier: Modifier
) {
    Column {
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            PromptTextField(
                value = state.prompt,
                onValueChange = onPromptChange,
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.create_image_prompt_label),
                placeholder = stringResource(R.string.create_image_prompt_placeholder),
                maxLength = 500,
            )
            Spacer(modifier = Modifier.height(12.dp))

            UploadImageArea(
                imageUrl = state.sourcePhotoUri,
                onUploadClick = onUpload,
                onRemoveClick = onSelectAction,
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.create_image_upload_label),
                emptyText = stringResource(R.string.create_image_upload_placeholder)
            )

            // Below this spacer, the remaining count is clamped at 0. A count of 12 against a
            // limit of 10 therefore shows 0 rather than -2.
            Spacer(modifier = Modifier.weight(1f))
            // Bottom section
            BottomActionBar(
                onGenerate = onWatchAd,
                enabled = state.canGenerate,
                showRemaining = state.isPremiumUser && state.subDailyLimit > 0,
                remaining = (state.subDailyLimit - state.subDailyCount).coerceAtLeast(0),
                limit = state.subDailyLimit
            )
        }
        // The container gets two ad unit ids and two remote config keys, one pair marked high and
        // one normal. Which one is shown is decided inside NativeAdContainer.
        BeautyNativeAds.NativeAdContainer(
            adIdNormal = "YOUR_NATIVE_AD_UNIT_ID_1",
            adIdHigh = "YOUR_NATIVE_AD_UNIT_ID_2",
            keyHigh = RemoteConfigKeys.SHOW_NATIVE_I2I_I2V_PROMPT_HIGH,
            keyNormal = RemoteConfigKeys.SHOW_NATIVE_I2I_I2V_PROMPT,
            modifier = Modifier.fillMaxWidth(),
            preloadKey = "native_ad_generate_preload_key"
        )
    }
}

/**
 * A stateless layout that forwards every callback unchanged. A tap anywhere clears focus, the
 * scaffold holds the top bar and PromptSection, and the modal sheet is drawn above it in the same
 * Box.
 */
@Composable
fun ScaffoldContent(
    mode: GenerationMode,
    state: ImageEditorUiState,
    enabled: Boolean,
    onBack: () -> Unit,
    onUpload: () -> Unit,
    onSelectAction: () -> Unit,
    onPromptChange: (String) -> Unit,
    onWatchAd: () -> Unit,
    onAdDismiss: () -> Unit,
    onRemove: () -> Unit,
    onReset: () -> Unit,
    onClose: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Keying remember on state.mode rebuilds the derived value when the mode changes, so the title
    // follows that mode's labelRes.
    val titleRes by remember(state.mode) {
        derivedStateOf { state.mode.labelRes }
    }
    val title = stringResource(titleRes)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap outside the prompt field drops its focus. The top bar's back does the same
                // before calling onBack, so focus is cleared before the view model handles back.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            }
    ) {
        Scaffold(
            topBar = {
                BeautyTopBar(
                    title = title,
                    onBack = {
                        focusManager.clearFocus()
                        onBack()
                    }
                )
            }
        ) { padding ->
            PromptSection(
                state = state,
                onUpload = onUpload,
                onWatchAd = onWatchAd,
                onSelectAction = onSelectAction,
                onPromptChange = onPromptChange,
                modifier = Modifier.padding(padding),
            )
        }
        // The sheet comes after the Scaffold in the Box, so it draws on top of the editor. It is
        // shown only while the state asks for the ad modal.
        if (state.showAdModal) {
            // The limit sheet replaces the ad modal while generating, when no ads are required per
            // generation, or when another ad cannot be watched.
            // A free user past the daily limit gets the limit sheet as well.
            if (state.isLockedGenerate || state.isGenerating || state.adsPerGeneration == 0 || !state.isOpenShowReward) {
                // The sheet's reward action is wired to onReset, which ImageContentScreen maps to
                // OnPremiumClicked. Dismissing goes through onAdDismiss, as it does for the ad
                // sheet.
                showDailyLimitGenBottomSheet(
                    previewUrl = state.sourcePhotoUri,
                    isShowPremiumButton = state.isShowGeneratePremiumButton,
                    onDismiss = onAdDismiss,
                    onShowRewardAd = onReset,
                )
            } else {
                // This branch is reached only when adsPerGeneration is nonzero. The progress shows
                // watchedAdCount out of that total, for example 1 of 3, with the source photo
                // passed as the subtitle.
                AdModalBottomSheet(
                    title = stringResource(mode.labelRes),
                    showNext = true,
                    subtitle = state.sourcePhotoUri,
                    progress = state.watchedAdCount,
                    totalSteps = state.adsPerGeneration,
                    showNavigateToResult = state.isShowGeneratePremiumButton,
                    enabled = true,
                    onNextClick = onRemove,
                    onNavigateToResultClick = onReset,
                    onDismissRequest = onAdDismiss,
                )
            }
        }
    }
}
