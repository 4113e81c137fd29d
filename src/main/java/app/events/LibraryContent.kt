/*
 * Shows a photo picker over the device gallery: a paged three-column grid of photos, a bottom
 * sheet for switching folders, a running selected/limit count and a confirm button. LibraryScreen
 * owns the view model and turns every tap into a view model event. It collects the view model's
 * one-shot effects to navigate, hand back results or show toasts. LibraryContent and the private
 * composables below it are stateless and draw only from LibraryState and the two paging lists.
 * Photos load only after the gallery permission is granted, which refreshes both pagers; the
 * empty-or-not result then gates the ad preloads.
 */
package app.events

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ads.InterstitialAdManager2
import app.batch.GenerationMode
import app.category.ConfirmAction
import app.language.rememberPermissionRequester
import app.theme.AppTheme
import app.theme.ColorPalette
import ads.compose.BeautyNativeAds
import coil3.compose.AsyncImage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ResultStore
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.compose.lambdas.VerticalDragHandler

/**
 * Stateless layout of the picker, with everything read from state and the two optional pagers; the
 * folder sheet is drawn beside the main column rather than inside it.
 */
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

    // The set of selected image ids drives the header count, the limit flag and the outlines in
    // the grid.
    val selectedImageIds = state.selectedImageIds
    // Skipping the partial state makes the folder sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives this column all height left over after the ad, so the ad stays pinned
        // at the bottom and only the grid scrolls.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isLimitReached needs an exact match and an unlocked state: with a limit of 3, three
            // selected photos give true and two give false.
            LibraryTopBar(
                title = state.selectedFolder?.name ?: "All Photos",
                hasSelection = selectedImageIds.isNotEmpty(),
                selectedCount = selectedImageIds.size,
                imageLimit = state.imageLimit,
                isLimitReached = selectedImageIds.size == state.imageLimit && !state.isGenerateLocked,
                onBackClick = onBackClick,
                onFolderClick = onFolderClick,
                onConfirmClick = onConfirmClick,
                isGenerateLocked = state.isGenerateLocked
            )

            // While generation is locked, a banner under the header repeats the daily-limit
            // message.
            if (state.isGenerateLocked) {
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


            // A null pager makes ImageGrid draw nothing, leaving the header alone on screen.
            ImageGrid(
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


    // The sheet is shown as long as the state flag stays set, so a swipe or outside tap hides it
    // only if the dismiss event clears that flag.
    if (state.showFolderBottomSheet && folders != null) {
        ModalBottomSheet(
            onDismissRequest = onDismissFolderBottomSheet,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
            containerColor = Color.White
        ) {
            FolderSheetContent(
                folders = folders,
                state = state,
                onFolderSelected = onFolderSelected,
                onDismissFolderBottomSheet = onDismissFolderBottomSheet
            )
        }
    }
}


/**
 * Stateful entry point that wires the view model, the paging lists, the permission request, the
 * ads and the navigation callbacks to LibraryContent.
 */
@Composable
fun LibraryScreen(
    store: ResultStore,
    onBackClick: () -> Unit,
    onConfirm: (List<String>, String?, String?) -> Unit,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    sourceKey: String? = null,
    maxImages: Int = 1,
    showAds: Boolean = false,
    generationMode: GenerationMode? = null,
    viewModel: ImageSelectionViewModel = koinViewModel {
        // These parameters reach the view model factory only when the view model is first created
        // for this owner; a missing mode falls back to IMAGE_TO_IMAGE.
        parametersOf(generationMode ?: GenerationMode.IMAGE_TO_IMAGE, maxImages)
    }
) {

    // Collection pauses while the lifecycle is below started, so state is not gathered for a
    // hidden screen.
    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
    // items pages the photos of the current folder, and items1 pages the folder list for the
    // sheet.
    val items = viewModel.pagedImages.collectAsLazyPagingItems()
    val items1 = viewModel.pagedFolders.collectAsLazyPagingItems()

    val context = LocalContext.current

    val interstitialManager = koinInject<InterstitialAdManager2>()
    // Starts from showAds and survives configuration changes and process recreation, so a later
    // recomposition does not reset it.
    val interstitialDelayManager = rememberSaveable {
        mutableStateOf(showAds)
    }
    val activity = LocalActivity.current

    // The toast texts are resolved here because stringResource can only be called from a
    // composable, not from the coroutine that shows the toasts; two of them insert the image
    // limit.
    val isFirstOpenWrongLength = stringResource(R.string.library_max_limit_toast, state.imageLimit)
    val isFirstOpenWrongLength2 = stringResource(R.string.library_select_required_toast, state.imageLimit)
    val isFirstOpenWrongLength3 = stringResource(R.string.sub_daily_limit_reached)

    // The photos are read once the gallery permission is granted; the pagers reload then.
    val permission = rememberPermissionRequester {
        // Both pagers query the gallery again once access is granted, since any earlier load ran
        // without permission.
        items.refresh()
        items1.refresh()
    }
    // The permission request is made once, when the screen first enters composition.
    LaunchedEffect(Unit) { permission.request() }

    // System back sends the same event as the header's back button, so the view model handles both
    // alike.
    BackHandler { viewModel.handleEvent(OnBackClicked.instance) }


    // Becomes true once the refresh load has stopped without error; an Error state leaves it
    // false.
    val isRefreshComplete = items.loadState.refresh is LoadState.NotLoading

    // Reports emptiness only after a finished refresh, re-running when the count changes: 0 items
    // after the first load sends true, and 120 items after the permission-driven refresh sends
    // false.
    LaunchedEffect(key1 = isRefreshComplete, key2 = items.itemCount) {
        if (isRefreshComplete) {
            viewModel.handleEvent(OnImagesEmptyStateChanged(items.itemCount == 0))
        }
    }

    // Re-runs each time the emptiness value changes. The ads are preloaded only once images are
    // known to exist, matching the condition that shows the native ad below; the loading screen's
    // ad only when a style leads on to it.
    LaunchedEffect(state.isImagesEmpty) {
        if (state.isImagesEmpty == false) {
            preloadNativeUpload(context)
            if (sourceKey != null) preloadNativeLoading(context)
        }
    }

    // Runs once per entry into composition and passes the saveable flag, so the loader reads its
    // current value rather than a copy.
    LaunchedEffect(Unit) {
        loadInterBackAd(
            adLoader = interstitialManager,
            host = activity,
            isEnabled = interstitialDelayManager,
        )
    }

    LaunchedEffect(Unit) {
        // Collects effects for as long as the screen stays composed; effect types not listed here
        // are ignored.
        viewModel.eventFlow.collect { effect ->
            when (effect) {
                is ConfirmAction -> {
                    // A ConfirmAction effect leaves the screen through the caller's back callback.
                    onBackClick()
                }

                is NavigateToCreateImage -> {
                    // Without a style the picker only picks: the first photo goes back to the
                    // screen that opened it under PHOTO_PICKER.
                    if (sourceKey == null) {
                        // Only the first selected path is stored, even when several were picked.
                        effect.selectedPaths.firstOrNull()?.let { store.setResult("PHOTO_PICKER", it) }
                    }
                    // onConfirm gets every selected path either way, along with the style key and
                    // subtitle passed in.
                    onConfirm(effect.selectedPaths, sourceKey, subtitle)
                }

                is ShowMaxLimitToast -> {
                    // The text was resolved during composition with the limit in it, so only the
                    // context is needed here.
                    Toast.makeText(context, isFirstOpenWrongLength, Toast.LENGTH_SHORT).show()
                }

                is ShowSelectRequiredToast -> {
                    Toast.makeText(context, isFirstOpenWrongLength2, Toast.LENGTH_SHORT).show()
                }

                is ShowSubLimitToast -> {
                    Toast.makeText(context, isFirstOpenWrongLength3, Toast.LENGTH_SHORT).show()
                }

                else -> Unit
            }
        }
    }


    LibraryContent(
        state = state,
        images = items,
        folders = items1,
        onBackClick = { viewModel.handleEvent(OnBackClicked.instance) },
        onFolderClick = { viewModel.handleEvent(OnFolderClicked.instance) },
        onConfirmClick = { viewModel.handleEvent(OnConfirmClicked.instance) },
        onImageClick = { image -> viewModel.handleEvent(OnImageClicked(image)) },
        onFolderSelected = { viewModel.handleEvent(OnFolderSelected(it)) },
        onDismissFolderBottomSheet = { viewModel.handleEvent(OnDismissFolderBottomSheet.instance) },
        modifier = modifier
    )
}

/** Back, the folder name (opens the folder sheet), the selected count and the confirm button. */
@Composable
private fun LibraryTopBar(
    title: String,
    hasSelection: Boolean,
    selectedCount: Int,
    imageLimit: Int,
    isLimitReached: Boolean,
    onBackClick: () -> Unit,
    onFolderClick: () -> Unit,
    onConfirmClick: () -> Unit,
    isGenerateLocked: Boolean
) {
    // Back button, folder title, optional counter and confirm button sit in one row below the
    // status bar inset.
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClick) {
            Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null, tint = Color.Black)
        }
        // The title row takes all spare width and opens the folder sheet when tapped.
        Row(
            modifier = Modifier.weight(1f).clickable(onClick = onFolderClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, color = Color.Black, style = AppTheme.SheetTypography.titleMedium)
        }
        if (hasSelection) {
            // Shown only while something is selected, for example "2/5" for two of five.
            Text(text = "$selectedCount/$imageLimit", color = Color.Black, style = AppTheme.SheetTypography.bodyMedium)
        }
        // Always tappable: the view model answers an incomplete or over-quota pick with a toast.
        TextButton(onClick = onConfirmClick) {
            // The label is highlighted only when the selection exactly fills the limit and
            // generation is unlocked; otherwise it stays gray.
            Text(
                text = stringResource(android.R.string.ok),
                color = if (isLimitReached && !isGenerateLocked) ColorPalette.paletteColor13 else Color.Gray
            )
        }
    }
}

/** Three columns of photos; a selected photo is outlined. */
@Composable
private fun ImageGrid(
    items: LazyPagingItems<LocalImage>?,
    selectedImageIds: Set<Long>,
    onImageClick: (LocalImage) -> Unit
) {
    // Without a pager, nothing is drawn.
    if (items == null) return
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // itemCount includes placeholders; indexing with items[index] also signals the pager to
        // load nearby pages, and a not-yet-loaded entry comes back as null.
        items(items.itemCount) { index ->
            val image = items[index]
            // The square aspect ratio makes each cell's height equal to its width, one third of
            // the row; a null placeholder shows as a plain gray square.
            Box(modifier = Modifier.aspectRatio(1f).background(Color.LightGray)) {
                if (image != null) {
                    // The click target and the three-dp outline cover the whole cell, and the
                    // outline appears only when this image's id is in the selected set.
                    AsyncImage(
                        model = image.uri,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onImageClick(image) }
                            .then(
                                if (image.id in selectedImageIds) Modifier.border(BorderStroke(3.dp, ColorPalette.paletteColor13))
                                else Modifier
                            )
                    )
                }
            }
        }
    }
}

/** The folder list of the sheet: "All Photos" first, then each folder with its cover and count. */
@Composable
private fun FolderSheetContent(
    folders: LazyPagingItems<ImageFolder>,
    state: LibraryState,
    onFolderSelected: (ImageFolder?) -> Unit,
    onDismissFolderBottomSheet: () -> Unit
) {
    // The bottom padding keeps the last folder row clear of the sheet's lower edge.
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        // Choosing "All Photos" sends a null folder, and the row is bold while no folder is
        // selected.
        item {
            Text(
                text = "All Photos",
                color = Color.Black,
                fontWeight = if (state.selectedFolder == null) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().clickable { onFolderSelected(null) }.padding(16.dp)
            )
        }
        // An unloaded placeholder folder returns early, leaving an empty item until its page
        // arrives.
        items(folders.itemCount) { index ->
            val folder = folders[index] ?: return@items
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onFolderSelected(folder) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each folder row shows its cover image as a 56-dp thumbnail with rounded corners.
                AsyncImage(
                    model = folder.coverImage.uri,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp))
                )
                Spacer(Modifier.width(12.dp))
                // The highlight compares bucketId, so a folder reloaded as a new object still
                // shows as selected.
                Text(
                    text = "${folder.name} (${folder.imageCount})",
                    color = Color.Black,
                    fontWeight = if (state.selectedFolder?.bucketId == folder.bucketId) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}
