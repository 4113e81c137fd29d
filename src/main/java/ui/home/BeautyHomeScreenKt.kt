/*
 * Builds the home screen's Compose UI. HomeScreen reads state from HomeViewModel and
 * MainViewModel, starts its one-off effects and back handling, and passes the state plus
 * homeViewModel::onEvent to HomeContent, which lays out a Scaffold. The three tab bodies (home,
 * create image, create video) are each a scrolling column with one header item followed by the
 * category rows from the shared categoryRows helper. While loading, that helper shows a single
 * progress indicator instead of the rows. createCategories returns a fixed sample catalogue of
 * four categories that all share one list of styles.
 */
package ui.home

import app.batch.GenerationMode
import app.permission.MediaCategory
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBanner
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import app.ads.InterstitialAdManager2
import app.language.rememberPermissionRequester
import feature.home.components.CategorySection
import feature.home.components.FeatureCardCreateVideo
import feature.home.components.FeatureCardsCreateImage
import feature.home.components.FeatureCardsHome
import org.koin.compose.koinInject
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import tracking.RecompositionTrackerFactory
import app.home.MainViewModel

/**
 * Create-image tab: a header with the text-to-image and image-to-image cards, then the category
 * rows. Every click is passed straight up through the callbacks.
 */
@Composable
fun CreateImageTabContent(
    isLoading: Boolean,
    isShowPremiumStyle: Boolean,
    imageToImageUrl: String?,
    textToImageUrl: String?,
    items: List<Category>,
    onImageToImageClick: () -> Unit,
    onTextToImageClick: () -> Unit,
    onMoreClick: (Category) -> Unit,
    onStyleClick: (CategoryStyle, Category) -> Unit,
) {
    // rememberSaveable with LazyListState.Saver keeps the scroll position through recreation, as
    // well as through recomposition.
    val state = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentType lets the lazy list reuse compositions only between items of the same type,
        // so the header never shares one with a category row.
        item(contentType = "feature_cards") {
            FeatureCardsCreateImage(
                textToImageThumbnailUrl = textToImageUrl,
                imageToImageThumbnailUrl = imageToImageUrl,
                onTextToImageClick = onTextToImageClick,
                onImageToImageClick = onImageToImageClick,
            )
        }
        // The rows are added to the same LazyListScope, so they scroll together with the header
        // card.
        categoryRows(isLoading, isShowPremiumStyle, items, onMoreClick, onStyleClick)
    }
}

@Composable
fun CreateVideoTabContent(
    isLoading: Boolean,
    isShowPremiumStyle: Boolean,
    imageToVideoUrl: String?,
    items: List<Category>,
    onImageToVideoClick: () -> Unit,
    onMoreClick: (Category) -> Unit,
    onStyleClick: (CategoryStyle, Category) -> Unit,
) {
    // Each tab keeps its own saved list state, so switching tabs does not move another tab's
    // scroll position.
    val state = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item(contentType = "feature_cards") {
            // The arguments are positional: thumbnail URL, then an empty Modifier, then the click
            // callback.
            FeatureCardCreateVideo(imageToVideoUrl, Modifier, onImageToVideoClick)
        }
        categoryRows(isLoading, isShowPremiumStyle, items, onMoreClick, onStyleClick)
    }
}

/**
 * One row per category (a loading indicator while the catalogue is read); "more" and the style
 * cards report the row's category.
 */
private fun LazyListScope.categoryRows(
    isLoading: Boolean,
    isShowPremiumStyle: Boolean,
    items: List<Category>,
    onMoreClick: (Category) -> Unit,
    onStyleClick: (CategoryStyle, Category) -> Unit,
) {
    // While isLoading is true, only the indicator is emitted and items is ignored, even if it is
    // not empty.
    if (isLoading) {
        item(contentType = "loading") { CircularProgressIndicator() }
        return
    }
    // Keys join categoryType and id, so two categories with the same id but different types stay
    // distinct. Each pair must be unique in the list, because LazyColumn rejects duplicate keys.
    items(items, key = { "${it.categoryType}_${it.id}" }, contentType = { "category" }) { category ->
        CategorySection(
            isPremiumUser = isShowPremiumStyle,
            category = category,
            onMoreClick = { onMoreClick(category) },
            onItemClick = { style -> onStyleClick(style, category) },
        )
    }
}

@Composable
fun HomeContent(state: HomeState, onEvent: (HomeEvent) -> Unit) {
    // On every composition, the two parameters are recorded with the tracker, and
    // logIfThresholdMet decides whether anything is logged.
    val tracker = RecompositionTrackerFactory.create("HomeContent", "home-content")

    tracker.trackParameter(name="state",type="com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.HomeState", value=state,isStable=true)
    tracker.trackParameter(name="onEvent",type="kotlin.Function1<com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.HomeEvent, kotlin.Unit>", value=onEvent,isStable=true)
    tracker.logIfThresholdMet()
    // The top bar and the body both come from helper builders fed the same state and onEvent, so
    // they always render one consistent snapshot.
    Scaffold(
        topBar = homeTopBar(state, onEvent = onEvent),
        content = homeScaffoldBody(onEvent, state)
    )
}

@Composable
fun HomeScreen(
    mainViewModel: MainViewModel,
    onNavigateToTextToImage: (hasJustShownEntryAd: Boolean) -> Unit,
    onNavigateToGenerate: (mode: GenerationMode, hasJustShownEntryAd: Boolean) -> Unit,
    onNavigateToSetting: () -> Unit,
    onNavigateToCategoryDetail: (categoryId: String, categoryTitle: String, categoryType: MediaCategory) -> Unit,
    onNavigateToLibrary: (
        mode: GenerationMode,
        styleId: String?,
        prompt: String?,
        backgroundImagePath: String?,
        title: String?,
        imageLimit: Int,
        hasJustShownEntryAd: Boolean,
    ) -> Unit,
    homeViewModel: HomeViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Values
    // emitted while stopped are not seen until the next start.
    val state by homeViewModel.uiState.collectAsStateWithLifecycle()
    val ratedApp by mainViewModel.ratedApp.collectAsStateWithLifecycle()
    val showRate by mainViewModel.showRate.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The safe cast gives null when the hosting activity is not a ComponentActivity, and the
    // helpers below receive it as nullable.
    val activityHost = LocalActivity.current as? ComponentActivity
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    val inter = koinInject<InterstitialAdManager2>()


    // A Unit key makes this run once each time HomeScreen enters composition, never on
    // recomposition.
    LaunchedEffect(Unit) {
        inAppReview(context)
    }

    LaunchedEffect(Unit) {
        interstitialFlow(inter, activityHost)
    }

    // This runs on every ON_START and also restarts when interStyleFailTime changes. It passes the
    // state snapshot current at that moment.
    LifecycleStartEffect(state.interStyleFailTime) {
        lifecycleStartedEffect(inter, homeViewModel, state, activityHost)
    }
    // Enabled is fixed at true, so back presses on this screen always go to deferredActionRunner
    // instead of the default back behaviour. It receives the latest ratedApp and showRate values.
    BackHandler(true) { deferredActionRunner(activityHost, ratedApp, showRate, mainViewModel) }

    // The requester's result callback runs actionLoad with the scope, ad manager, activity, owner,
    // view model and state listed here.
    val handelResult = rememberPermissionRequester { actionLoad(scope, inter, activityHost, owner, homeViewModel, state) }

    // Because the key is Unit, this block starts only once. The callbacks and values it receives
    // are those from the first composition, and later changes to the parameters do not reach it.
    LaunchedEffect(Unit) {
        collectStyleEvents(
            homeViewModel, context, scope, owner, inter, activityHost, handelResult,
            onNavigateToTextToImage, onNavigateToGenerate, onNavigateToSetting, onNavigateToCategoryDetail, onNavigateToLibrary,
        )
    }
    // HomeContent sends its events to homeViewModel::onEvent; the navigation callbacks only
    // reach collectStyleEvents.
    HomeContent(state = state, onEvent = homeViewModel::onEvent)
}

/**
 * Home tab: a carousel header with all three creation entry points, then the category rows. Rows
 * are spaced at 16 dp here, against 20 dp in the two create tabs.
 */
@Composable
fun HomeTabContent(
    isLoading: Boolean,
    isShowPremiumStyle: Boolean,
    items: List<Category>,
    banner: ThumbnailBanner,
    onTextToImageClick: () -> Unit,
    onImageToImageClick: () -> Unit,
    onImageToVideoClick: () -> Unit,
    onMoreClick: (Category) -> Unit,
    onStyleClick: (CategoryStyle, Category) -> Unit,
) {
    val state = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header gets its own contentType, "carousel", separate from the create tabs'
        // "feature_cards".
        item(contentType = "carousel") {
            FeatureCardsHome(
                banner = banner,
                onTextToImageClick = onTextToImageClick,
                onImageToImageClick = onImageToImageClick,
                onImageToVideoClick = onImageToVideoClick,
            )
        }
        categoryRows(isLoading, isShowPremiumStyle, items, onMoreClick, onStyleClick)
    }
}

/**
 * Sample catalogue of four categories. The first keeps the style order as written. Each of the
 * other three uses shuffled(), which returns a new random order on every call, so two calls can
 * differ.
 */
fun createCategories(): List<Category> {
    // All four categories hold these same CategoryStyle instances; only their order varies. Only
    // the first two styles carry a badge.
    val thumbnails = listOf(
        CategoryStyle(
            id = "1",
            styleName = "California Sunset",
            prompt = null,
            imageUrl = "https://images.unsplash.com/photo-1507003211169-0a1dd7228f2d?w=400",
            badge = TrendTag.HOT
        ),
        CategoryStyle(
            id = "2",
            styleName = "Beach Life",
            prompt = null,
            imageUrl = "https://images.unsplash.com/photo-1506905925346-21bda4d32df4?w=400",
            badge = TrendTag.TRENDING
        ),
        CategoryStyle(
            id = "3",
            styleName = "Golden Hour",
            prompt = null,
            imageUrl = "https://images.unsplash.com/photo-1469474968028-56623f02e42e?w=400"
        ),
        CategoryStyle(
            id = "4",
            styleName = "Nature",
            prompt = null,
            imageUrl = "https://images.unsplash.com/photo-1441974231531-c6227db76b6e?w=400"
        ),
    )


    // Category ids "1" to "4" are distinct, so categoryRows' keys stay unique as long as
    // categoryType does not collide.
    return listOf(
        Category(
            id = "1",
            title = "Aesthetic & Lifestyle",
            items = thumbnails
        ),
        Category(
            id = "2",
            title = "Nature & Landscapes",
            items = thumbnails.shuffled()
        ),
        Category(
            id = "3",
            title = "Portrait & People",
            items = thumbnails.shuffled()
        ),
        Category(
            id = "4",
            title = "Abstract & Art",
            items = thumbnails.shuffled()
        )
    )
}
