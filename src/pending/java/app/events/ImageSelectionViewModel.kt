package app.events

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.batch.GenerationMode
import app.calendar.AltImageFlowProvider
import app.calendar.ConfigHolderL
import app.calendar.ConfigHolderM
import app.calendar.ConfigHolderN
import app.calendar.ConfigKeyStore
import app.calendar.DailyLimitRepository
import app.calendar.ImageFlowProvider
import app.source.ConfigHolderO
import app.core.scope.AppScopes
import app.viewmodel.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Holds the selected folder, up to imageLimit selected images keyed by id with their file paths,
 * and the daily-limit and pro flags checked on confirm.
 */
class ImageSelectionViewModel(
    private val imageRepository: ConfigHolderL,
    private val folderRepository: ConfigHolderM,
    styleRepository: ConfigHolderN,
    styleSource: ConfigHolderO,
    videoRepository: ImageFlowProvider,
    listVideoRepository: AltImageFlowProvider,
    dailyLimitRepository: DailyLimitRepository,
    sizeRepository: ConfigKeyStore,
    initialMode: GenerationMode = GenerationMode.IMAGE_TO_IMAGE,
    imageLimit: Int = 1,
    isPremiumUser: Boolean = false // Premium/Pro status from caller
) : BaseViewModel<LibraryState, AdsEffect, app.events.UiEvent>(
    initialState = LibraryState(
        imageLimit = imageLimit,
        isUserPro = isPremiumUser
    )
) {
    init {
        // flowOn covers the operators above it, so this onEach and its updateState run on
        // Dispatchers.IO.
        styleSource
            .styleFlow
            .onEach { style ->
                updateState { it.copy(currentStyle = style) }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // A StateFlow hands over its current value on collection, so the isPremiumUser argument is
        // replaced by the shared status as soon as collection starts.
        AppScopes.purchaseFlow.asStateFlow()
            .onEach { status ->
                updateState { it.copy(isUserPro = status) }
            }
            .launchIn(viewModelScope)

        // Modes at ordinals 1 and 3 read the alternate image source and the video daily limit
        combine(
            when (initialMode.ordinal) {
                // Sources are chosen by enum ordinal, so reordering GenerationMode changes which
                // repository each mode reads.
                1, 3 -> listVideoRepository.observeImageVideos()
                else -> videoRepository.observeImageVideos()
            },
            when (initialMode.ordinal) {
                // Must use the same ordinals as the image source above; combine emits only after
                // both flows have produced a value.
                1, 3 -> sizeRepository.getVideoDailyLimitFlow()
                else -> dailyLimitRepository.getDailyLimitFlow()
            }
        ) { videosIds, dailyLimitUsed ->
            videosIds to dailyLimitUsed
        }.onEach { (videosIds, dailyLimitUsed) ->
            updateState { it.copy(
                imageVideoIds = videosIds.map { it.imageId }.toSet(),
                dailyLimitUsed = dailyLimitUsed
            )}
        }.launchIn(viewModelScope)
    }

    // Paged versions for efficient loading
    val pagedImages =
        uiState.map { it.selectedFolder }
            .distinctUntilChanged()
            .flatMapLatest { folder ->
                imageRepository.imageDataSource.getAllImagesPaged(folder)
            }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)

    /**
     * Restarts folder paging on every style emission; flatMapLatest cancels the pager for the
     * previous style.
     */
    val pagedFolders =
        styleRepository.styleDataSource.styleFlow.flatMapLatest { style ->
            styleRepository.styleDataSource.getAllFoldersPaged(style)
        }.flowOn(Dispatchers.IO).cachedIn(viewModelScope)

    /**
     * Only ids that have a path entry are checked; ids without one stay selected. Example: paths
     * {a→/x, b→/y} with /y deleted leaves {a→/x} and drops b from both.
     */
    fun pruneMissingFiles() {
        val currentPaths = state.selectedImagePaths
        // File.exists runs on the calling thread, once per selected path.
        val validPaths = currentPaths.filterValues { path -> File(path).exists() }

        val removedIds = currentPaths.keys - validPaths.keys
        // Nothing removed means no updateState, so an unchanged selection emits no new state.
        if (removedIds.isNotEmpty()) {
            updateState { currentState ->
                currentState.copy(
                    selectedImageIds = currentState.selectedImageIds - removedIds,
                    selectedImagePaths = validPaths
                )
            }
        }
    }
    override fun handleEvent(event: app.events.UiEvent) {
        when (event) {
            is OnBackClicked -> {
                // Back does not navigate here; the UI confirms through the ConfirmAction effect.
                sendEffect(ConfirmAction)
            }

            is OnFolderClicked -> {
                updateState {
                    it.copy(
                        showFolderBottomSheet = true,
                    )
                }
            }

            is OnDismissFolderBottomSheet -> {
                updateState { it.copy(showFolderBottomSheet = false) }
            }

            is OnFolderSelected -> {
                // A new selectedFolder restarts pagedImages; picking the same folder again is
                // filtered out by distinctUntilChanged.
                updateState {
                    it.copy(
                        selectedFolder = event.folder,
                        showFolderBottomSheet = false
                    )
                }
            }

            is OnImageClicked -> {
                val imageId = event.image.id
                val imagePath = event.image.path
                val currentSelectedIds = state.selectedImageIds
                val currentSelectedPaths = state.selectedImagePaths

                // With imageLimit 1 and one image chosen, tapping another image shows the toast
                // instead of replacing the selection.
                when {
                    // Remove from selection if already selected
                    imageId in currentSelectedIds -> {
                        updateState {
                            it.copy(
                                selectedImageIds = currentSelectedIds - imageId,
                                selectedImagePaths = currentSelectedPaths - imageId
                            )
                        }
                    }

                    // Add to selection if under limit
                    currentSelectedIds.size < state.imageLimit -> {
                        updateState {
                            it.copy(
                                selectedImageIds = currentSelectedIds + imageId,
                                selectedImagePaths = currentSelectedPaths + (imageId to imagePath)
                            )
                        }
                    }

                    // Show toast if at max limit
                    else -> sendEffect(ShowMaxLimitToast(maxImages = state.imageLimit))
                }
            }

            is OnConfirmClicked -> {
                // A true canGenerate() stops confirmation here, before any pruning or navigation.
                if (state.canGenerate()) {
                    sendEffect(ShowSubLimitToast)
                    return
                }

                // Prune stale selections before navigating so missing files are not forwarded
                pruneMissingFiles()

                // Navigate if selected count matches required limit (and validate remaining state)
                val selectedPaths = state.selectedImagePaths.values.toList()
                // Pruning can drop the count below imageLimit, which shows the select-required
                // toast. The non-empty check keeps an imageLimit of 0 from navigating with no
                // paths.
                if (state.selectedImageIds.size == state.imageLimit &&
                    !state.canGenerate() &&
                    selectedPaths.isNotEmpty()
                ) {
                    sendEffect(NavigateToCreateImage(selectedImagePaths = selectedPaths))
                } else {
                    sendEffect(ShowSelectRequiredToast(state.imageLimit))
                }
            }

            is OnImagesEmptyStateChanged -> {
                // isImagesEmpty gates preloadNativeLoadingIfNeeded.
                updateState { it.copy(isImagesEmpty = event.isEmpty) }
            }
        }
    }

}
