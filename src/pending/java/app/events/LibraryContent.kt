package app.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.batch.GenerationMode
import app.content.ContentSlot
import app.host.LocalActivityHost
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.library.imageGrid
import app.ui.library.libraryTopBar
import ads.compose.BeautyNativeAds
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ResultStore
import app.events.UiEvent
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import resource.LocalAppState
import ui.compose.lambdas.VerticalDragHandler

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryContent(
    state: LibraryState,
    images: LazyPagingItems<LocalImage>?,
    folders: LazyPagingItems<ImageFolder>?,
    onBackClick: () -> Unit,
    onFolderClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onImageClick: (LocalImage) -> Unit,
    onFolderSelected: (ImageFolder?) -> Unit,
    onDismissFolderBottomSheet: () -> Unit,
    modifier: Modifier
) {

    val selectedImageIds = state.selectedImageIds
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            libraryTopBar(
                title = state.selectedFolder?.name ?: "All Photos",
                hasSelection = selectedImageIds.isNotEmpty(),
                selectedCount = selectedImageIds.size,
                imageLimit = state.imageLimit,
                isLimitReached = selectedImageIds.size == state.imageLimit && !state.canGenerate(),
                onBackClick = onBackClick,
                onFolderClick = onFolderClick,
                onConfirmClick = onConfirmClick,
                canGenerate = state.canGenerate()
            )

            if (state.canGenerate()) {
                Text(
                    text = stringResource(R.string.sub_daily_limit_reached),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = ColorPalette.paletteColor13,
                    textAlign = TextAlign.Center,
                    style = AppTheme.SheetTypography.bodySmall.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
            }


            imageGrid(
                items = images,
                selectedImageIds = selectedImageIds,
                onImageClick = onImageClick
            )
        }


        // The native ad is only shown once the library is known to contain images
        if (state.isImagesEmpty == false) {
            BeautyNativeAds.NativeAdContainer(
                adIdHigh = "YOUR_NATIVE_AD_UNIT_ID_HIGH",
                adIdNormal = "YOUR_NATIVE_AD_UNIT_ID",
                keyHigh = RemoteConfigKeys.SHOW_NATIVE_UPLOAD_HIGH,
                keyNormal = RemoteConfigKeys.SHOW_NATIVE_UPLOAD,
                modifier = Modifier
                    .pointerInput(Unit, VerticalDragHandler)
                    .fillMaxWidth(),
                preloadKey = "native_ad_library_preload_key"
            )
        }
    }


    // The sheet needs the folder list to draw, so it is not shown while folders is null even if
    // the state asks for it.
    if (state.showFolderBottomSheet && folders != null) {
        ModalBottomSheet(
            onDismissRequest = onDismissFolderBottomSheet,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
            containerColor = Color.White
        ) {
            folderSheetContent(
                folders = folders,
                state = state,
                onFolderSelected = onFolderSelected,
                onDismissFolderBottomSheet = onDismissFolderBottomSheet
            )
        }
    }
}


@Composable
fun LibraryScreen(
    store: ResultStore,
    onBackClick: () -> Unit,
    contentSlot: ContentSlot,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    sourceKey: String? = null,
    maxImages: Int = 1,
    showAds: Boolean = false,
    generationMode: GenerationMode? = null,
    viewModel: ImageSelectionViewModel = koinViewModel {
        // Koin builds the view model once per owner, so these values are read only at creation;
        // later changes to them do not reach an existing view model.
        parametersOf(generationMode, maxImages, sourceKey)
    }
) {

    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
    val items = viewModel.pagedImages.collectAsLazyPagingItems()
    val items1 = viewModel.pagedFolders.collectAsLazyPagingItems()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val appState = LocalAppState.current
    val interstitialManager = b.s()
    // Saveable, so the value survives configuration changes. It starts from showAds.
    val interstitialDelayManager = rememberSaveable {
        mutableStateOf(showAds)
    }
    val activity = LocalActivityHost.current


    // Plain remember: the tap guard resets after recreation instead of being restored.
    var isFirstOpen by remember { mutableStateOf(false) }
    val isFirstOpenWrongLength = stringResource(R.string.library_max_limit_toast, state.imageLimit)
    val isFirstOpenWrongLength2 = stringResource(R.string.library_select_required_toast, state.imageLimit)
    val isFirstOpenWrongLength3 = stringResource(R.string.sub_daily_limit_reached)


    b.a { viewModel.handleInterstitialAds() }


    val isRefreshComplete = items.loadState.refresh is LoadState.NotLoading

    // Itemcount is 0 while a refresh is still loading, so emptiness is only reported once the
    // refresh has finished; otherwise every open would briefly mark the library empty. Keying on
    // itemCount as well re-reports when a finished load grows or shrinks.
    LaunchedEffect(key1 = isRefreshComplete, key2 = items.itemCount) {
        if (isRefreshComplete) {
            viewModel.setImagesEmpty(items.itemCount == 0)
        }
    }

    // Re-runs each time the emptiness value changes. limitReached is true only once images are
    // known to exist, matching the condition that shows the native ad below.
    LaunchedEffect(state.isImagesEmpty) {
        // The preload runs on the IO dispatcher, off the main thread.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            AdManager.preloadAds(
                context = context,
                sourceSuffix = sourceKey,
                limitReached = state.isImagesEmpty == false,
                keyHigh = RemoteConfigKeys.SHOW_NATIVE_UPLOAD_HIGH,
                keyNormal = RemoteConfigKeys.SHOW_NATIVE_UPLOAD,
                nativeHighId = "YOUR_NATIVE_AD_UNIT_ID_HIGH",
                nativeNormalId = "YOUR_NATIVE_AD_UNIT_ID",
                isScreenReady = false,
                preloadMain = false,
                preloadTranslate = false
            )
        }
    }

    // Runs once when the screen enters composition and is cancelled when it leaves.
    LaunchedEffect(Unit) {
        app.events.InterBackAdLoadJob(
            activity = activity,
            delayManager = interstitialDelayManager,
        )
    }

    LaunchedEffect(Unit) {
        // Collects view-model effects for as long as this screen stays composed. The toast texts
        // are resolved above because stringResource can only be called during composition, not
        // inside this coroutine.
        viewModel.uiEffects.collect { effect ->
            when (effect) {
                is ImagePickerIntent.NavigateBack -> {
                    onBackClick()
                }

                is ImagePickerIntent.NavigateToAiClean -> {
                    // Without an action this effect does nothing. The store is marked complete
                    // only when the action returns true.
                    contentSlot.action?.let { action ->
                        if (action(
                                activity,
                                effect.uris,
                                sourceKey,
                                subtitle,
                                appState
                            )
                        ) {
                            store.markProcessingComplete()
                        }
                    } ?: Unit
                }

                is ImagePickerIntent.ShowMaxLimitToast -> {
                    activity.toast(isFirstOpenWrongLength)
                }

                is ImagePickerIntent.ShowSelectionRequiredToast -> {
                    activity.toast(isFirstOpenWrongLength2)
                }

                is ImagePickerIntent.ShowSubLimitToast -> {
                    activity.toast(isFirstOpenWrongLength3)
                }

                else -> Unit
            }
        }
    }


    LibraryContent(
        state = state,
        images = items,
        folders = items1,
        onBackClick = {
            viewModel.onEvent(
                ImagePickerIntent.BackClicked
            )
        },
        onFolderClick = {
            viewModel.onEvent(
                ImagePickerIntent.FolderClicked
            )
        },
        onConfirmClick = {
            viewModel.onEvent(
                ImagePickerIntent.ConfirmClicked(state, sourceKey, store)
            )
        },
        onImageClick = { image ->
            // Ignore further clicks while one is still being handled
            if (!isFirstOpen) {
                // The flag is set synchronously, before the coroutine starts, so a second tap in
                // the same frame is already rejected.
                isFirstOpen = true
                scope.launch {
                    viewModel.onImageClick(context, image)
                    // Cleared only after onImageClick has returned, which re-enables taps.
                    isFirstOpen = false
                }
            }
        },
        onFolderSelected = {
            viewModel.onEvent(ImagePickerIntent.FolderSelected(it))
        },
        onDismissFolderBottomSheet = {
            viewModel.onEvent(ImagePickerIntent.DismissedFolderSheet)
        },
        modifier = modifier
    )
}
