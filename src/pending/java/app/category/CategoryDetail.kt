package app.category

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.batch.GenerationMode
import app.batch.GenerateCallback
import app.permission.MediaCategory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import com.facebook.applinks.r
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CategoryDetailContent(
    state: CategoryDetailState,
    onEvent: (CategoryDetailEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            ContextMenu(
                onEvent = { event -> onEvent(event) },
                state = state
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Subtitle
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = state.categoryStyle?.category?.subtitle ?: "",
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.onSurface
                ),
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Loading wins over an error, and an error wins over the grid; items show only when
            // neither holds.
            when {
                state.isLoading -> {
                    LoadingContent()
                }

                state.error != null -> {
                    ErrorContent(
                        errorMessage = state.error,
                        onRetry = { onEvent(UILoadItemsEvent) }
                    )
                }

                else -> {
                    ImageGridContent(
                        items = state.items,
                        selected = state.isPremium == true,
                        onItemClick = { item ->
                            onEvent(UIUserActionItemClicked(item))
                        }
                    )
                }
            }
        }
    }
}


@Composable
fun CategoryDetailScreen(
    categoryTitle: String,
    subtitle: String,
    mediaCategory: MediaCategory,
    onBackClick: () -> Unit,
    onGenerateVideo: GenerateCallback,
    viewModel: StyleViewModel = koinViewModel {
        // Koin uses these only when the view model is first created; later changes to these
        // arguments do not reach an existing view model.
        parametersOf(
            categoryTitle,
            subtitle,
            mediaCategory,
        )
    }
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Selection and generation state shared with the effect collector
    val selectedGenerateType = remember { mutableStateOf(GenerationMode.IMAGE_TO_IMAGE) }
    // These survive recomposition but not a configuration change, since they use remember rather
    // than rememberSaveable.
    val selectedItem = remember { mutableStateOf<CategoryStyle?>(null) }
    val resultUri = remember { mutableStateOf<Uri?>(null) }
    val pendingRequestUri = remember { mutableStateOf<Uri?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val currentAdRetry = remember { mutableStateOf(1) }

    // Starts generation for the selected item
    val callGenerateApi: () -> Unit = {
        onGenerateVideo(
            selectedItem.value?.title ?: "",
            selectedItem.value?.videoUrl ?: selectedItem.value?.imageUrl ?: "",
            pendingRequestUri.value,
            selectedGenerateType.value,
            { uri ->
                resultUri.value = uri
                // Every outcome clears pendingRequestUri, so the next request needs a new URI.
                pendingRequestUri.value = null
            },
            { maxPoints, usedPoints ->
                resultUri.value = null
                pendingRequestUri.value = null
                // Unlike the other failures, this branch also drops any earlier resultUri.
                error.value = "NOOB"
            },
            { errorMsg ->
                error.value = errorMsg
                pendingRequestUri.value = null
            },
            { cooldownSeconds ->
                error.value = "rate_limited:$cooldownSeconds"
                // The error set just above encodes the cooldown, e.g. 30 seconds gives
                // "rate_limited:30".
                pendingRequestUri.value = null
            }
        )
    }

    val requestGalleryPermission = r(callGenerateApi)

    // Keyed on Unit, so it starts once per entry into composition; the collector keeps the values
    // captured at that time even if onBackClick or context change.
    LaunchedEffect(Unit) {
        viewModel.effects.collect(
            StyleSelectCollector(
                onBackClick = onBackClick,
                interstitialController = requestGalleryPermission,
                context = context,
                selectedGenerateType = selectedGenerateType,
                selectedItem = selectedItem,
                resultUri = resultUri,
                pendingRequestUri = pendingRequestUri,
                errorMessage = error,
                currentAdRetry = currentAdRetry,
            )
        )
    }

    CategoryDetailContent(
        state = state,
        onEvent = viewModel::handleEvent,
    )
}


@Composable
fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        BeautyLoadingAnim(Modifier.size(60.dp))
    }

}

@Composable
fun ImageGridContent(
    selected: Boolean,
    items: List<CategoryStyle>,
    onItemClick: (CategoryStyle) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(Dimens.horizontalPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.verticalPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.verticalPadding.dp)
    ) {
        items(
            items = items,
            key = { it.id },
            contentType = { "category_style_item" }
        ) { item ->
            ImageAnimationItem(
                id = item.id,
                title = item.title,
                videoUrl = item.videoUrl,
                testId = item.testId ?: item.id,
                isPremium = item.isPremium,
                selected = selected,
                refreshTrigger = item.refreshTrigger,
                onClick = { onItemClick(item) },
                useLookup = false,
                modifier = Modifier
            )
        }
    }
}

@Composable
fun ErrorContent(
    errorMessage: String,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
    }
}
