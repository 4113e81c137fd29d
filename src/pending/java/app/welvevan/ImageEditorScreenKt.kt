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
import app.ads.LocalAdsController
import app.ads.rememberInterstitialAd
import app.ads.rememberRewardAd
import app.batch.GenerationMode
import app.theme.AppTheme
import app.theme.ColorPalette
import app.beauty.components.PrimaryButton
import app.beauty.components.PromptTextField
import app.beauty.components.BeautyUploadArea
import ads.compose.BeautyNativeAds
import app.sysazo.BeautyAdModalSheet
import app.beauty.components.BeautyTopBar
import app.sysazo.DailyLimitBottomSheet
import app.beauty.components.ImageStyleSelectHandler
import resource.LocalAppStateKey
import app.language.PermissionRequester
import app.permission.rememberPermissionLauncher
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch

/**
 * Generate button with an optional line showing how many generations remain of the limit.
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
        if (showRemaining) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.sub_remaining_format, remaining, limit),
                color = ColorPalette.paletteColor1,
                style = AppTheme.SheetTypography.bodySmall
            )
        }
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
 * Editor screen: collects view model state and events, runs the reward and interstitial ad flows,
 * and hands results to ResultStore.
 */
@Composable
fun ImageContentScreen(
    store: ResultStore,
    mode: GenerationMode,
    enabled: Boolean,
    onGenerate: () -> Unit,
    onClose: () -> Unit,
    handler: ImageStyleSelectHandler,
    onSelectAction: (GenerationMode, BeautyEditorState) -> Unit,
    viewModel: EditContentViewModel = koinViewModel(parameters = { parametersOf(mode) }),
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    var bottomSheetMode by remember { mutableStateOf(mode) }
    // On the permission result this forwards the sheet mode and the editor state as read at that
    // moment.
    val permissionLauncher = rememberPermissionLauncher {
        onSelectAction(bottomSheetMode, state)
    }
    val rewardAd = rememberRewardAd()
    val interstitialAd = rememberInterstitialAd()
    var isRewardAdLoaded by remember { mutableStateOf(false) }
    // Captured once and kept across recreation, so later changes to the enabled parameter are
    // ignored here; the interstitial preload and the forced show both use this first value.
    val isEnabled by rememberSaveable { mutableStateOf(enabled) }
    // Throws if no host is provided through LocalAppStateKey; this screen cannot run without one.
    val localActivityHost = LocalAppStateKey.current!!
    val adsController = LocalAdsController.current
    val scope = rememberCoroutineScope()

    // System back goes to the view model as OnBackPressed, separate from the top bar's
    // OnBackClicked.
    BackHandler {
        viewModel.onEvent(BeautyEditorEvent.OnBackPressed)
    }

    // Each navigation event stores its image id and prompt under this screen's store key for the
    // result screen to read.
    LaunchedEffect(Unit) {
        viewModel.navigateToResult.collect { navigationResult ->
            ResultStore.putSuccess(
                store.key,
                ResultStore.Payload(
                    imageId = navigationResult.imageId,
                    prompt = navigationResult.prompt,
                )
            )
        }
    }
    // Mirrors the reward ad's load state so the show call and the sheet's button match the real
    // availability.
    LaunchedEffect(Unit) {
        rewardAd.loadState(localActivityHost).collect { isLoaded ->
            isRewardAdLoaded = isLoaded
        }
    }

    LaunchedEffect(Unit) {
        if (isEnabled) {
            interstitialAd.preload(localActivityHost)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.confirmAction.collect { action ->
            when (action) {
                is ConfirmAction.WatchAd -> {
                    // Both paths end in the same OnAdModalWatchAdsClicked event: with permission,
                    // only after the reward is earned; without it, after the interstitial is
                    // dismissed.
                    PermissionRequester.requestPermissionWithSettings(
                        context = context,
                        launcher = permissionLauncher,
                        rationaleTitle = context.getString(R.string.permission_app),
                        rationaleMessage = context.getString(R.string.permission_app_message_sm),
                        listener = object : PermissionRequester.PermissionListener {
                            override fun onPermissionGranted() {
                                rewardAd.show(
                                    activity = localActivityHost,
                                    isLoaded = isRewardAdLoaded,
                                    onRewarded = {
                                        viewModel.onEvent(
                                            BeautyEditorEvent.OnAdModalWatchAdsClicked(
                                                mode
                                            )
                                        )
                                    }
                                )
                            }

                            override fun onPermissionDeniedActivateSuccess() {
                                // Runs in the composition's scope, so the interstitial flow is
                                // cancelled if the screen leaves composition before it finishes.
                                scope.launch {
                                    InterstitialAdManager2.showIfNeeded2(
                                        activity = localActivityHost,
                                        adState = interstitialAd,
                                        adsController = adsController,
                                        force = isEnabled,
                                        onDismissed = {
                                            viewModel.onEvent(
                                                BeautyEditorEvent.OnAdModalWatchAdsClicked(
                                                    mode
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    )
                }

                // The style handler is told the mode before the caller's onGenerate runs.
                ConfirmAction.Generate -> {
                    handler.onGenerate(mode)
                    onGenerate()
                }

                ConfirmAction.Reset -> viewModel.onEvent(BeautyEditorEvent.OnResetCounter)
            }
        }
    }

    // The sheet's watch-ad button is enabled by the reward ad's load state rather than the enabled
    // parameter; the generate button sends OnGenerateClicked and the view model decides what
    // follows.
    ScaffoldContent(
        mode = mode,
        state = state,
        enabled = isRewardAdLoaded,
        onBack = { viewModel.onEvent(BeautyEditorEvent.OnBackClicked) },
        onUpload = { viewModel.onEvent(BeautyEditorEvent.OnUploadClicked) },
        onSelectAction = { viewModel.onEvent(BeautyEditorEvent.OnSelectActionClicked) },
        onPromptChange = { viewModel.onEvent(BeautyEditorEvent.OnPromptChanged(it)) },
        onWatchAd = { viewModel.onEvent(BeautyEditorEvent.OnGenerateClicked) },
        onAdDismiss = { viewModel.onEvent(BeautyEditorEvent.OnAdModalDismissed) },
        onRemove = { viewModel.onEvent(BeautyEditorEvent.OnRemoveAdsClicked) },
        onReset = { viewModel.onEvent(BeautyEditorEvent.OnResetCounter) },
        onClose = onClose,
    )
}


@Composable
fun PromptSection(
    state: BeautyEditorState,
    onUpload: () -> Unit,
    onWatchAd: () -> Unit,
    onSelectAction: () -> Unit,
    onPromptChange: (String) -> Unit,
    modifier: Modifier
) {
    Column {
        // Weighted inside the outer column so the scrolling content takes the remaining height and
        // the native ad stays below it.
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
                text = state.prompt,
                onTextChange = onPromptChange,
                modifier = Modifier.padding(horizontal = 16.dp),
                label = stringResource(R.string.create_image_prompt_label),
                placeholder = stringResource(R.string.create_image_prompt_placeholder),
                maxLength = 500,
                singleLine = false
            )
            Spacer(modifier = Modifier.height(12.dp))

            BeautyUploadArea.UploadImageArea(
                uri = state.sourcePhotoUri,
                onUpload = onUpload,
                onSelectAction = onSelectAction,
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.create_image_upload_label),
                placeholder = stringResource(R.string.create_image_upload_placeholder)
            )

            Spacer(modifier = Modifier.weight(1f))
            // Bottom section
            BottomActionBar(
                onGenerate = onWatchAd,
                enabled = state.canGenerate(),
                showRemaining = state.isPremiumUser && state.subDailyLimit > 0,
                remaining = (state.subDailyLimit - state.subDailyCount).coerceAtLeast(0),
                limit = state.subDailyLimit
            )
        }
        // Kept outside the scrolling column so it does not scroll away; each size is shown
        // according to its remote config key.
        BeautyNativeAds.NativeAdContainer(
            smallUnitId = "YOUR_NATIVE_AD_UNIT_ID_1",
            highUnitId = "YOUR_NATIVE_AD_UNIT_ID_2",
            highEnableKey = RemoteConfigKeys.SHOW_NATIVE_I2I_I2V_PROMPT_HIGH,
            smallEnableKey = RemoteConfigKeys.SHOW_NATIVE_I2I_I2V_PROMPT,
            modifier = Modifier.fillMaxWidth(),
            preloadKey = "native_ad_generate_preload_key"
        )
    }
}

/**
 * Lays out the top bar and prompt section, and overlays either the ad modal or the daily limit
 * sheet when showAdModal is set.
 */
@Composable
fun ScaffoldContent(
    mode: GenerationMode,
    state: BeautyEditorState,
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
    // The state parameter is a plain value, not a State, so this recomputes only when state.mode
    // changes; a titleRes change under the same mode keeps the old title.
    val titleRes by remember(state.mode) {
        derivedStateOf { state.titleRes }
    }
    // A null title resource gives an empty title rather than a failed lookup.
    val title = titleRes?.let { stringResource(it) } ?: ""
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap on any area that does not consume it clears focus, which closes the
                // keyboard for the prompt field.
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
        if (state.showAdModal) {
            // The limit sheet replaces the ad modal while generating, when no ads are required per
            // generation, or when another ad cannot be watched.
            if (state.isGenerating || state.adsPerGeneration == 0 || !state.canWatchAd) {
                DailyLimitBottomSheet.showDailyLimitGenBottomSheet(
                    imgUrl = "",
                    isLocked = state.isLockedGenerate,
                    onBackClick = onReset,
                    onCloseClick = onClose,
                    onReportClick = onAdDismiss
                )
            } else {
                BeautyAdModalSheet.AdModalBottomSheet(
                    mode = stringResource(mode.labelRes),
                    isLocked = state.isLockedGenerate,
                    imgUrl = "",
                    watchedCount = state.watchedAdCount,
                    requiredAds = state.adsPerGeneration,
                    enabled = enabled,
                    isPremiumUser = state.isGenerating || state.adsPerGeneration == 0 || !state.canWatchAd,
                    onRemoveAds = onRemove,
                    onSkip = onReset,
                    onClose = onAdDismiss,
                )
            }
        }
    }
}
