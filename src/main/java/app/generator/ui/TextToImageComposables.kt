/*
 * Builds the Compose screen that turns a text prompt and a chosen style into an image request.
 * TexToToImageScreen gets an ImageGenerateViewModel from Koin and collects its readOnlyState. It
 * turns each user action into a view-model event, starts the ad-loading jobs and collects the view
 * model's one-off ViewEvents. CreateImageContent renders that state as a Scaffold with a top bar,
 * a bottom generate bar and a scrolling body holding the two-row style grid and the prompt field.
 * While showAdModal is set it also shows one of two bottom sheets. The lower composables keep no
 * state beyond focus and scroll, so every change goes back out through callbacks.
 */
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
import app.beauty.components.PrimaryButton
import app.beauty.components.PromptTextField
import app.beauty.components.SectionHeader
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.ColorPalette
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.HorizontalDivider
import app.ads.InterstitialAdManager2
import app.ads.RewardAdSource
import app.ads.events.OnAdModalDismissed
import app.ads.events.OnBackClicked
import app.ads.events.OnGenerateClicked
import app.ads.events.OnGoPremiumClicked
import app.ads.events.OnPromptChanged
import app.ads.events.OnSourcePhotoUriChanged
import app.ads.events.OnStyleImageSelected
import app.ads.events.OnWatchAdClicked
import app.ads.events.ViewEvent
import app.beauty.components.BeautyTopBar
import app.beauty.components.StyleImageCard
import kotlinx.coroutines.flow.filterIsInstance
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import resource.LocalAppStateKey
import org.koin.core.parameter.parametersOf
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageStyle

/**
 * Lays out the scrolling body from state alone, and edits leave straight through the callbacks, so
 * the prompt shown is whatever the view model last stored.
 */
@Composable
internal fun MainContent(
    state: TextToImageState,
    onPromptChange: (String) -> Unit,
    onStyleSelect: (String) -> Unit,
    modifier: Modifier,
) {
    // verticalScroll keeps the grid and the prompt field reachable when the outer imePadding
    // shrinks the space while the keyboard is open.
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

        // The field caps input at 500 characters, and the shown text only changes once
        // OnPromptChanged has updated state.prompt in the view model.
        PromptTextField(
            value = state.prompt,
            onValueChange = onPromptChange,
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(R.string.create_image_prompt_label),
            placeholder = stringResource(R.string.create_image_prompt_placeholder),
            maxLength = 500,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Shows the styles as a horizontally scrolling grid of two rows and reports the tapped id; a card
 * counts as selected purely by comparing its styleId with selectedId.
 */
@Composable
fun StyleImageSection(
    styleImages: List<TextToImageStyle>,
    selectedId: String?,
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
        // The fixed height fits exactly two rows: 16.dp for the single gap between them plus
        // AppDimens.spacing for each row. With a spacing of 100.dp the grid would be 216.dp tall,
        // with each row 100.dp.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier.height(
                16.dp + AppDimens.spacing * 2
            ),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Tapping a card clears focus first, which closes the prompt field's keyboard, and
            // then passes the id on; a style whose styleId is null is reported as an empty string.
            items(styleImages) { style ->
                StyleImageCard(
                    imageUrl = style.imageUrl.orEmpty(),
                    isSelected = style.styleId == selectedId,
                    onSelect = {
                        focusManager.clearFocus()
                        onSelect(style.styleId.orEmpty())
                    },
                    contentDescription = style.styleName.orEmpty(),
                )
            }
        }
    }
}

/**
 * Bottom bar holding the generate button, with an optional usage line above it.
 */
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
        // CreateImageContent sets showRemaining from showAdModal, so the count appears only while
        // an ad sheet is open.
        if (showRemaining) {
            // The format resource receives used first and limit second, for example used 1 and
            // limit 3.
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
            // CreateImageContent derives enabled and loading from opposite sides of isGenerating.
            // While a generation runs, the button is disabled and shows its loading state, so a
            // second request cannot start.
            PrimaryButton(
                text = stringResource(R.string.create_image_generate_button),
                onClick = onClick,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                ),
                enabled = enabled,
                loading = isLoading,
            )
        }
    }
}

/**
 * Wires the view model, the ad sources and the navigation callbacks to CreateImageContent. The
 * enabled parameter only seeds isEnabled on first composition; later changes to it are not picked
 * up.
 */
@Composable
fun TexToToImageScreen(
    sourceUri: String?,
    enabled: Boolean,
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    onGenerate: (String, String?, String?, Int, Int) -> Unit,
    viewModel: ImageGenerateViewModel = koinViewModel { parametersOf(sourceUri) },
) {
    // collectAsState recomposes the screen on each new readOnlyState value.
    val state by viewModel.readOnlyState.collectAsState()
    val context = LocalContext.current
    // Both ad sources come from Koin and are shared by the jobs and the event handler below.
    val rewardAd = koinInject<RewardAdSource>()
    val interstitialAd = koinInject<InterstitialAdManager2>()

    // Not saveable, so it resets to false on recreation until the load below finishes again.
    val isProcessingResult = remember { mutableStateOf(false) }
    // Saved across recreation so the back interstitial is only tried once per screen.
    val isEnabled = rememberSaveable { mutableStateOf(enabled) }
    // The host must provide both locals; if either is null, the !! throws.
    val activity = LocalActivity.current!!
    val appState = LocalAppStateKey.current!!
    val coroutineScope = rememberCoroutineScope()

    // System back goes through the view model, like the top bar's back.
    BackHandler {
        viewModel.onEvent(OnBackClicked.INSTANCE)
    }

    // Keyed on sourceUri, so the URI is sent again whenever the caller passes a new one. The view
    // model also receives it as a Koin parameter when it is created.
    LaunchedEffect(sourceUri) {
        viewModel.onEvent(OnSourcePhotoUriChanged(sourceUri))
    }

    LaunchedEffect(Unit) {
        // The rewarded-ad load result becomes the initial value for showBottomBarAds.
        RewardAdLoadJob(rewardAd, activity, isProcessingResult).run()
    }

    LaunchedEffect(Unit) {
        // isEnabled is passed as the state holder rather than its current value, so the job works
        // on the same flag that rememberSaveable keeps.
        InterstitialBackAdJob(interstitialAd, activity, isEnabled).run()
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collection starts once and lasts as long as this composition.
        viewModel.eventFlow.filterIsInstance<ViewEvent>().collect(
            UiEventHandler(
                interstitialAd, activity, onBack, onGenerate, rewardAd, context, coroutineScope,
                appState, coroutineScope, isEnabled, viewModel, isProcessingResult,
            )
        )
    }

    // Every callback except onStyleAdAction becomes a view-model event; onStyleAdAction calls the
    // caller's onNavigate directly.
    CreateImageContent(
        state = state,
        showBottomBarAds = isProcessingResult.value,
        onBack = { viewModel.onEvent(OnBackClicked.INSTANCE) },
        onPromptChange = { viewModel.onEvent(OnPromptChanged(it)) },
        onStyleSelect = { viewModel.onEvent(OnStyleImageSelected(it)) },
        onGenerate = { viewModel.onEvent(OnGenerateClicked.INSTANCE) },
        onAdModalDismiss = { viewModel.onEvent(OnAdModalDismissed.INSTANCE) },
        onAdWatch = { viewModel.onEvent(OnWatchAdClicked.INSTANCE) },
        onPremium = { viewModel.onEvent(OnGoPremiumClicked()) },
        onStyleAdAction = onNavigate,
        onDailyLimitDismiss = { viewModel.onEvent(OnAdModalDismissed.INSTANCE) },
    )
}

/**
 * Stateless renderer that picks the layout and the sheet to show from state alone.
 * onDailyLimitDismiss is accepted as a parameter, but the daily-limit sheet below dismisses
 * through onAdModalDismiss.
 */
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

    // The tap detector clears focus on any tap that reaches the outer box, which hides the
    // keyboard, and imePadding lifts the whole screen above the keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
    ) {
        Scaffold(
            topBar = {
                Column {
                    // Back clears focus before calling the callback, so the keyboard is already
                    // closed when the back event is handled.
                    BeautyTopBar(
                        title = title,
                        onBack = {
                            focusManager.clearFocus()
                            onBack()
                        },
                    )
                    HorizontalDivider(color = ColorPalette.paletteColor23)
                }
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

        // While showAdModal is true, exactly one of the two sheets is shown, and the check below
        // picks which.
        if (state.showAdModal) {
            // Either sheet uses as its preview the image of the style that findSelectedStyle
            // returns, or null when it returns none.
            val thumbnailUrl = state.findSelectedStyle()?.imageUrl
            // Watching ads is only offered while idle, with a non-zero ad quota and rewards
            // enabled, to a free user still under the daily limit.
            if (state.isLockedGenerate || state.isGenerating || state.adsPerGeneration == 0 || !state.isOpenShowReward) {
                // In this sheet the ad button calls onStyleAdAction, which is the screen's
                // onNavigate, without going through the view model. The reward action dismisses
                // the modal before raising the premium event, so the sheet closes first.
                showDailyLimitGenBottomSheet(
                    previewUrl = thumbnailUrl,
                    isShowPremiumButton = state.isShowGeneratePremiumButton,
                    onWatchAdClick = onStyleAdAction,
                    onDismiss = onAdModalDismiss,
                    onShowRewardAd = {
                        onAdModalDismiss()
                        onPremium()
                    },
                )
            } else {
                // Progress is watchedAdCount out of adsPerGeneration, for example 1 of 3 after one
                // ad. Next raises OnWatchAdClicked, and the result link, shown only when
                // isShowGeneratePremiumButton is true, raises the premium event.
                AdModalBottomSheet(
                    showNext = true,
                    subtitle = thumbnailUrl,
                    progress = state.watchedAdCount,
                    totalSteps = state.adsPerGeneration,
                    showNavigateToResult = state.isShowGeneratePremiumButton,
                    enabled = true,
                    onNextClick = onAdWatch,
                    onNavigateToResultClick = onPremium,
                    onDismissRequest = onAdModalDismiss,
                )
            }
        }
    }
}
