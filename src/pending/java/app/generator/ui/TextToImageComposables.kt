package app.generator.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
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
import app.ads.events.TextToImageState
import app.sysazo.AdModalBottomSheet
import app.sysazo.showDailyLimitGenBottomSheet
import app.welvevan.SectionContent
import app.beauty.components.PrimaryButton
import app.beauty.components.PromptTextField
import app.beauty.components.SectionHeader
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.ColorPalette
import adcompose.rememberInterstitialAdState
import adcompose.rememberRewardedAdState
import resource.LocalAppState
import handlers.ImageStyleSelectHandler
import host.ActivityHost
import hostlocals.LocalActivityHost
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageStyle

@Composable
internal fun MainContent(
    state: TextToImageState,
    onPromptChange: (String) -> Unit,
    onStyleSelect: (String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        StyleImageSection(
            styleImages = state.styleImages,
            selectedId = state.selectedStyleImageId,
            onSelect = onStyleSelect,
        )
        Spacer(modifier = Modifier.height(4.dp))

        // Input is capped at 500 characters and may span several lines.
        PromptTextField(
            value = state.prompt,
            onValueChange = onPromptChange,
            modifier = Modifier.padding(horizontal = 16.dp),
            label = stringResource(R.string.create_image_prompt_label),
            placeholder = stringResource(R.string.create_image_prompt_placeholder),
            maxLength = 500,
            singleLine = false,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun StyleImageSection(
    styleImages: List<TextToImageStyle>,
    selectedId: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            title = stringResource(R.string.create_image_style_section_title),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The height fits exactly two rows plus the single 16.dp gap between them, so each row is
        // AppDimens.spacing tall. For example, a spacing of 100.dp gives a 216.dp grid with 100.dp
        // rows.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier.height(
                16.dp + AppDimens.spacing * 2
            ),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Clearing focus first dismisses the keyboard from the prompt field before the
            // selection changes.
            items(styleImages) { style ->
                StyleImageItem(
                    style = style,
                    isSelected = style.id == selectedId,
                    onClick = {
                        focusManager.clearFocus()
                        onSelect(style.id)
                    },
                )
            }
        }
    }
}

@Composable
fun BottomActionBar(
    onClick: () -> Unit,
    enabled: Boolean,
    isLoading: Boolean,
    showRemaining: Boolean,
    used: Int,
    limit: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Shows used against limit, e.g. used 1 and limit 3 from watchedAdCount and
        // adsPerGeneration.
        if (showRemaining) {
            Text(
                text = stringResource(R.string.sub_remaining_format, used, limit),
                modifier = Modifier.padding(top = 8.dp),
                color = ColorPalette.paletteColor1,
                style = AppTheme.SheetTypography.bodySmall,
            )
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            PrimaryButton(
                text = stringResource(R.string.create_image_generate_button),
                onClick = onClick,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                ),
                enabled = enabled,
                isLoading = isLoading,
            )
        }
    }
}

@Composable
fun TexToToImageScreen(
    sourceUri: String?,
    enabled: Boolean,
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    styleSelectHandler: ImageStyleSelectHandler,
    viewModel: ImageGenerateViewModel = koinViewModel { parametersOf(sourceUri) },
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val rewardedAdState = rememberRewardedAdState()
    val interstitialAdState = rememberInterstitialAdState()

    // Not saveable, so it resets to false on recreation until the load above finishes again.
    var isProcessingResult by remember { mutableStateOf(false) }
    // Saved across recreation so the interstitial is only shown once per screen
    var isEnabled by rememberSaveable { mutableStateOf(enabled) }
    // The cast throws if the provided host is not an ActivityHost.
    val activityHost = LocalActivityHost.current as ActivityHost
    val appState = LocalAppState.current
    val coroutineScope = rememberCoroutineScope()

    // System back goes through the view model, like the top bar's back. The onBack callback is
    // handed only to styleSelectHandler.
    BackHandler {
        viewModel.onBack()
    }

    // Keyed on sourceUri, so the view model is told again whenever the source changes.
    LaunchedEffect(sourceUri) {
        viewModel.handleEvent(sourceUri)
    }

    LaunchedEffect(Unit) {
        // The rewarded-ad load result becomes the initial value for showBottomBarAds. The event
        // handler can later overwrite it through onProcessingResult.
        isProcessingResult = rewardedAdState.load(activityHost)
    }

    // Shows the interstitial at most once. The flag is cleared after show returns, and because it
    // is saveable, recreation does not show it again. Event handling reads the flag through
    // showInterstitial, so once it is cleared later events get false.
    LaunchedEffect(Unit) {
        if (isEnabled) {
            interstitialAdState.show(activityHost)
            isEnabled = false
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collection starts once and lasts as long as this composition. It
        // is not restarted when sourceUri changes.
        viewModel.events.collect { event ->
            styleSelectHandler.handle(
                event = event,
                context = context,
                activityHost = activityHost,
                appState = appState,
                coroutineScope = coroutineScope,
                interstitialAdState = interstitialAdState,
                rewardedAdState = rewardedAdState,
                showInterstitial = isEnabled,
                onProcessingResult = { isProcessingResult = it },
                onBack = onBack,
            )
        }
    }

    CreateImageContent(
        state = state,
        showBottomBarAds = isProcessingResult,
        onBack = { viewModel.onBack() },
        onPromptChange = { viewModel.onPromptChange(it) },
        onStyleSelect = { viewModel.onStyleSelect(it) },
        onGenerate = {
            viewModel.generateImage()
        },
        onAdModalDismiss = { viewModel.dismissAdModal() },
        onAdWatch = { viewModel.watchAd() },
        onPremium = { viewModel.openPremium() },
        onStyleAdAction = onNavigate,
        onDailyLimitDismiss = { viewModel.dismissDailyLimit() },
    )
}

@Composable
internal fun CreateImageContent(
    state: TextToImageState,
    showBottomBarAds: Boolean,
    onBack: () -> Unit,
    onPromptChange: (String) -> Unit,
    onStyleSelect: (String) -> Unit,
    onGenerate: () -> Unit,
    onAdModalDismiss: () -> Unit,
    onAdWatch: () -> Unit,
    onPremium: () -> Unit,
    onStyleAdAction: () -> Unit,
    onDailyLimitDismiss: () -> Unit,
) {
    val title = stringResource(R.string.create_image_title_text_to_image)
    val focusManager = LocalFocusManager.current

    // imePadding keeps the bottom bar above the keyboard, and a tap anywhere outside a consuming
    // child clears focus.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
    ) {
        // Generate is disabled while generating so it cannot be started twice. The remaining-count
        // line is shown only while the ad modal is up.
        Scaffold(
            topBar = {
                SectionContent(
                    title = title,
                    focusManager = focusManager,
                    onBack = onBack,
                )
            },
            bottomBar = {
                BottomActionBar(
                    onClick = onGenerate,
                    enabled = !state.isGenerating,
                    isLoading = state.isGenerating,
                    showRemaining = state.showAdModal,
                    used = state.watchedAdCount,
                    limit = state.adsPerGeneration,
                )
            },
        ) { innerPadding ->
            MainContent(
                state = state,
                onPromptChange = onPromptChange,
                onStyleSelect = onStyleSelect,
                modifier = Modifier.padding(innerPadding),
            )
        }

        if (state.showAdModal) {
            // Null when no style has the selected id, so both sheets must handle a missing
            // thumbnail.
            val thumbnailUrl = state.findSelectedStyle()?.imageUrl
            // Watching ads is only offered while idle, with a non-zero ad quota and rewards enabled
            if (state.isGenerating || state.adsPerGeneration == 0 || !state.isOpenShowReward) {
                // Unlike AdModalBottomSheet's onGoPremium, this premium action closes the modal
                // before opening premium.
                showDailyLimitGenBottomSheet(
                    thumbnailUrl = thumbnailUrl,
                    showAds = state.isShowGeneratePremiumButton,
                    onAction = onStyleAdAction,
                    onDismiss = onAdModalDismiss,
                    onPremium = {
                        onAdModalDismiss()
                        onPremium()
                    },
                )
            } else {
                // This branch runs only when the condition above is false, so isWatchDisabled
                // always evaluates to false here.
                AdModalBottomSheet(
                    thumbnailUrl = thumbnailUrl,
                    watchedAdCount = state.watchedAdCount,
                    adsPerGeneration = state.adsPerGeneration,
                    showAds = state.isShowGeneratePremiumButton,
                    onWatch = onAdWatch,
                    onGoPremium = onPremium,
                    showBottomBarAds = showBottomBarAds,
                    isWatchDisabled = state.isGenerating || state.adsPerGeneration == 0 || !state.isOpenShowReward,
                    onDismiss = onAdModalDismiss,
                )
            }
        }
    }
}
