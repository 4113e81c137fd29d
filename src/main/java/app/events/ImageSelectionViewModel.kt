package app.events

import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.ai.generate.ImagePagingCollector
import app.ai.generate.PagedStyleLoader
import app.ai.generate.StyleDataSource
import app.batch.GenerationMode
import app.calendar.AltImageFlowProvider
import app.calendar.ConfigKeyStore
import app.calendar.DailyLimitRepository
import app.calendar.ImageFlowProvider
import app.category.ConfirmAction
import app.core.scope.AppScopes
import app.gallery.FolderData
import app.viewmodel.BaseViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Holds the selected folder, up to imageLimit selected images keyed by id with their file paths,
 * and the daily-limit and pro flags checked on confirm.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class ImageSelectionViewModel(
    private val photoStore: StyleDataSource,
    videoRepository: ImageFlowProvider,
    listVideoRepository: AltImageFlowProvider,
    dailyLimitRepository: DailyLimitRepository,
    sizeRepository: ConfigKeyStore,
    initialMode: GenerationMode = GenerationMode.IMAGE_TO_IMAGE,
    imageLimit: Int = 1,
) : BaseViewModel<LibraryState>(
    LibraryState(
        selectedFolder = null,
        selectedImageIds = emptySet(),
        selectedImagePaths = emptyMap(),
        showFolderBottomSheet = false,
        imageLimit = imageLimit,
        isImagesEmpty = null,
        enforceSubLimit = true,
        isPremiumUser = AppScopes.purchaseFlow.value,
        subDailyCount = 0,
        subDailyLimit = 0,
        isSubLockedGenerate = false,
    )
) {
    init {
        // A StateFlow hands over its current value on collection, so the pro flag follows the
        // shared purchase status from the start.
        AppScopes.purchaseFlow
            .onEach { status ->
                updateState { it.copy(isPremiumUser = status) }
            }
            .launchIn(viewModelScope)

        // Modes at ordinals 1 and 3 read the video count and the video daily limit
        combine(
            when (initialMode.ordinal) {
                // Sources are chosen by enum ordinal, so reordering GenerationMode changes which
                // repository each mode reads.
                1, 3 -> listVideoRepository.createAltFlow()
                else -> videoRepository.createFlow()
            },
            when (initialMode.ordinal) {
                // Must use the same ordinals as the count above; combine emits only after
                // both flows have produced a value.
                1, 3 -> sizeRepository.getVideoDailyLimitFlow()
                else -> dailyLimitRepository.getDailyLimitFlow()
            }
        ) { count, limit ->
            count to limit
        }.onEach { (count, limit) ->
            updateState { it.copy(
                subDailyCount = count,
                subDailyLimit = limit,
                isSubLockedGenerate = count >= limit
            )}
        }.launchIn(viewModelScope)
    }

    // Paged versions for efficient loading: all photos, or the photos of the selected folder
    val pagedImages =
        readOnlyState.map { it.selectedFolder }
            .distinctUntilChanged()
            .flatMapLatest { folder ->
                flow<PagingData<*>> {
                    if (folder == null) ImagePagingCollector(0, photoStore)(this, Unit)
                    else PagedStyleLoader(photoStore, folder.bucketId)(this, Unit)
                }.map { page -> (page as PagingData<FolderData>).map { it.toLocalImage() } }
            }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)

    val pagedFolders =
        flow<PagingData<*>> { ImagePagingCollector(1, photoStore)(this, Unit) }
            .map { page ->
                (page as PagingData<FolderData>).map { ImageFolder(it.bucketId, it.path, it.name, it.toLocalImage(), it.imageCount) }
            }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)

    private fun FolderData.toLocalImage() = LocalImage(
        id = coverImage.id,
        uri = coverImage.uri,
        displayName = coverImage.name,
        dateAdded = coverImage.dateAdded,
        bucketId = bucketId,
        folderPath = path,
    )

    /**
     * The pagers keep only the folder of each photo, so its file path is read from the store by
     * its uri when it is picked; the folder path stands in when the store has none.
     */
    private fun filePathOf(image: LocalImage): String =
        photoStore.resolver.query(image.uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            ?.use { c -> if (c.moveToFirst()) c.getString(0) else null } ?: image.folderPath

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
    fun handleEvent(event: app.events.UiEvent) {
        when (event) {
            is OnBackClicked -> {
                // Back does not navigate here; the UI goes back on the ConfirmAction effect.
                sendEvent(ConfirmAction)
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
                                selectedImagePaths = currentSelectedPaths + (imageId to filePathOf(event.image))
                            )
                        }
                    }

                    // Show toast if at max limit
                    else -> sendEvent(ShowMaxLimitToast(state.imageLimit))
                }
            }

            is OnConfirmClicked -> {
                // A true isGenerateLocked stops confirmation here, before any pruning or navigation.
                if (state.isGenerateLocked) {
                    sendEvent(ShowSubLimitToast.instance)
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
                    !state.isGenerateLocked &&
                    selectedPaths.isNotEmpty()
                ) {
                    sendEvent(NavigateToCreateImage(selectedPaths))
                } else {
                    sendEvent(ShowSelectRequiredToast(state.imageLimit))
                }
            }

            is OnImagesEmptyStateChanged -> {
                // isImagesEmpty gates the native ad under the grid.
                updateState { it.copy(isImagesEmpty = event.isEmpty) }
            }
        }
    }
}
