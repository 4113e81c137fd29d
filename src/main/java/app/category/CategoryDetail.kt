/*
 * Shows one category's styles in a two-column grid, or a loading animation or an error area,
 * chosen from the view model's state. CategoryDetailScreen builds StyleViewModel from the category
 * id, title and media category. It sends user events to handleEvent and passes the view model's
 * event flow to StyleSelectCollector. That collector gets the remembered holders and the gallery
 * permission requester. Whatever the holders contain when permission is granted is what
 * onNavigateToLibrary receives.
 */
package app.category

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
import app.permission.MediaCategory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import app.language.rememberPermissionRequester
import feature.home.components.CategoryItemCard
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
                .fillMaxSize().padding(paddingValues)
        ) {
            // Category title under the top bar
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = state.categoryTitle,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.onSurface
                ),
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Branch order sets priority: loading beats an error, and an error beats the grid. So
            // isLoading true with an error set still shows the spinner.
            when {
                state.isLoading -> {
                    LoadingContent()
                }

                state.error != null -> {
                    // Retry sends UILoadItemsEvent back through onEvent for the view model to
                    // reload.
                    ErrorContent(
                        errorMessage = state.error,
                        onRetry = { onEvent(UILoadItemsEvent) }
                    )
                }

                else -> {
                    // filterIsInstance drops any item that is not a CategoryStyle.
                    // isShowPremiumStyle reaches each card as isPremiumUser.
                    ImageGridContent(
                        items = state.items.filterIsInstance<CategoryStyle>(),
                        selected = state.isShowPremiumStyle,
                        onItemClick = { item ->
                            onEvent(OnItemClicked(item))
                        }
                    )
                }
            }
        }
    }
}


@Composable
fun CategoryDetailScreen(
    categoryId: String,
    categoryTitle: String,
    mediaCategory: MediaCategory,
    onBackClick: () -> Unit,
    onNavigateToLibrary: (
        mode: GenerationMode,
        styleId: String?,
        prompt: String?,
        backgroundImagePath: String?,
        title: String?,
        imageLimit: Int,
    ) -> Unit,
    viewModel: StyleViewModel = koinViewModel {
        // Koin hands these three values to the StyleViewModel definition, so their order must
        // match how that definition reads its parameters.
        parametersOf(
            categoryId,
            categoryTitle,
            mediaCategory,
        )
    }
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // last value stays in place.
    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The style being opened, written by the effect collector before the permission is asked.
    // These survive recomposition but not a configuration change, since they use remember rather
    // than rememberSaveable.
    val selectedGenerateType = remember { mutableStateOf(GenerationMode.IMAGE_TO_IMAGE) }
    val selectedId = remember { mutableStateOf<String?>(null) }
    val selectedPrompt = remember { mutableStateOf<String?>(null) }
    val selectedStyleMode = remember { mutableStateOf<String?>(null) }
    val selectedImageUrl = remember { mutableStateOf<String?>(null) }
    // The limit stays 1 unless the collector writes another value before navigation.
    val selectedImageLimit = remember { mutableStateOf(1) }

    // Once the gallery may be read, Library opens with the chosen style.
    val requestGalleryPermission = rememberPermissionRequester {
        // Arguments are positional: the image URL fills backgroundImagePath and the style mode
        // fills title.
        onNavigateToLibrary(
            selectedGenerateType.value,
            selectedId.value,
            selectedPrompt.value,
            selectedImageUrl.value,
            selectedStyleMode.value,
            selectedImageLimit.value,
        )
    }

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(
            StyleSelectCollector(
                onBackClick,
                requestGalleryPermission,
                context,
                selectedGenerateType,
                selectedId,
                selectedPrompt,
                selectedStyleMode,
                selectedImageUrl,
                selectedImageLimit,
            )
        )
    }

    // The method reference sends every event from the content, including retry and item clicks, to
    // the same handler.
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
        // A 60dp animation sits centred in the full area.
        BeautyLoadingAnim(Modifier.size(60.dp))
    }

}

@Composable
fun ImageGridContent(
    selected: Boolean,
    items: List<CategoryStyle>,
    onItemClick: (CategoryStyle) -> Unit
) {
    // There are always two columns. Outer padding comes from Dimens.horizontalPadding and the gaps
    // between cells come from Dimens.verticalPadding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(Dimens.horizontalPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.verticalPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.verticalPadding.dp)
    ) {
        // The style id is the item key, so ids must be unique in the list because the lazy grid
        // rejects duplicate keys. The constant content type lets every cell reuse the same
        // composition slots.
        items(
            items = items,
            key = { it.id },
            contentType = { "category_style_item" }
        ) { item ->
            CategoryItemCard(
                style = item,
                modifier = Modifier,
                isPremiumUser = selected,
                onClick = { onItemClick(item) },
            )
        }
    }
}

@Composable
fun ErrorContent(
    errorMessage: String,
    onRetry: () -> Unit
) {
    // The area fills the whole space with its content centred, the same frame LoadingContent uses.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
    }
}
