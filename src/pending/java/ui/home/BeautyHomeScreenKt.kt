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
import com.facebook.applinks.b
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import tracking.RecompositionTrackerFactory
import app.home.MainViewModel

@Composable
fun CreateImageTabContent(
    hasBanner: Boolean,
    isLoading: Boolean,
    title: String,
    subtitle: String,
    items: List<Category>,
    onClick: () -> Unit,
    onRetry: () -> Unit,
    onCategoryClick: (CategoryStyle) -> Unit,
    onStyleClick: (CategoryStyle) -> Unit,
    onDismiss: () -> Unit
) {
    // Saving with LazyListState.Saver keeps the scroll position across configuration changes and
    // process recreation, so the tab reopens where the user left it.
    val state = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    // The content lambda is rebuilt only when one of these keys changes, so every value passed to
    // ImageTabLazyContent must also be listed here or the list would keep showing stale values.
    val finalList: LazyListScope.() -> Unit = remember(hasBanner,isLoading, title, subtitle, items, onClick, onRetry, onCategoryClick, onStyleClick, onDismiss) {
        ImageTabLazyContent(hasBanner,items,subtitle,title,  onClick, onRetry, onDismiss, isLoading, onCategoryClick, onStyleClick)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = finalList
    )
}

// isLoading is accepted but not used by this tab's content.
@Composable
fun CreateVideoTabContent(
    isLoading: Boolean,
    isPro: Boolean,
    hasBanner: Boolean,
    title: String,
    items: List<Category>,
    onClick: () -> Unit,
    onCategoryClick: (CategoryStyle) -> Unit,
    onStyleClick: (CategoryStyle) -> Unit,
    onDismiss: () -> Unit
) {
    val state = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    // isLoading is not a key because VideoTabLazyContent never receives it, so a change in loading
    // alone never rebuilds this list.
    val finalList: LazyListScope.() -> Unit = remember(isPro,title, items, onClick, onCategoryClick, onStyleClick, onDismiss, hasBanner) {
        VideoTabLazyContent(isPro,items,title, onClick, onDismiss, hasBanner, onCategoryClick, onStyleClick)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = finalList
    )
}

@Composable
fun HomeContent(state: HomeState, onEvent: (HomeEvent) -> Unit) {
    val tracker = RecompositionTrackerFactory.create("HomeContent", "home-content")

    // Both parameters are reported on every recomposition before the threshold check, so each pass
    // counts toward the logged total.
    tracker.trackParameter(name="state",type="com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.HomeState", value=state,isStable=true)
    tracker.trackParameter(name="onEvent",type="kotlin.Function1<com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.HomeEvent, kotlin.Unit>", value=onEvent,isStable=true)
    tracker.logIfThresholdMet()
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
    val state by homeViewModel.uiState.collectAsStateWithLifecycle()
    val ratedApp by mainViewModel.ratedApp.collectAsStateWithLifecycle()
    val showRate by mainViewModel.showRate.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val activityHost = LocalActivity.current as? ComponentActivity
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    val inter = b.s()


    // Keyed on Unit, so this runs once when HomeScreen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        inAppReview(context)
    }

    LaunchedEffect(Unit) {
        interstitialFlow(inter, activityHost)
    }

    // Restarts on every lifecycle start and also whenever interStyleFailTime changes, so a new
    // failure time re-runs the effect with the current state.
    LifecycleStartEffect(state.interStyleFailTime) {
        lifecycleStartedEffect(inter, homeViewModel, state, activityHost)
    }
    BackHandler(true) { deferredActionRunner(activityHost, ratedApp, showRate, mainViewModel) }

    val handelResult = b.r { actionLoad(scope, inter, activityHost, owner, homeViewModel, state) }

    // Launched once, so collectStyleEvents gets the state value read at the first composition;
    // later state updates are not passed in.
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

// isLoading is accepted but not used by this tab's content.
@Composable
fun HomeTabContent(
    isLoading: Boolean,
    showTitle: Boolean,
    showSubtitle: Boolean,
    items: List<Category>,
    banner: ThumbnailBanner,
    onClick: () -> Unit,
    onTemplate: () -> Unit,
    onStyle: () -> Unit,
    onItemSelected: (CategoryStyle, Category) -> Unit,
    onBack: (CategoryStyle, Category) -> Unit,
    onIndex: () -> Unit
) {
    val state = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    // Keys match the arguments of BannerSectionLambda; isLoading is left out because it is never
    // passed in.
    val finalList: LazyListScope.() -> Unit = remember(showTitle, showSubtitle, items, banner, onClick, onTemplate, onStyle, onItemSelected, onBack, onIndex) {
        BannerSectionLambda(showTitle, items, banner, onClick, onTemplate, onStyle, onIndex, showSubtitle, onItemSelected, onBack)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = finalList
    )
}

/**
 * Builds four sample categories that share the same four styles. The first keeps the declared
 * order, and the other three each get an independent shuffle, so the output differs between calls.
 * Style ids therefore repeat across categories.
 */
fun createCategories(): List<Category> {
    val thumbnails = listOf(
        CategoryStyle(
            id = "1",
            name = "California Sunset",
            imageData ="https://images.unsplash.com/photo-1507003211169-0a1dd7228f2d?w=400",
            action = ActionType.HOT
        ),
        CategoryStyle(
            id = "2",
    name= "Beach Life",
    imageData ="https://images.unsplash.com/photo-1506905925346-21bda4d32df4?w=400",
    action = ActionType.TRENDING),
        CategoryStyle(
            id = "3",
            name= "Golden Hour",
            imageData = "https://images.unsplash.com/photo-1469474968028-56623f02e42e?w=400"
        ),
        CategoryStyle(
            id = "4",
            name= "Nature",
            imageData = "https://images.unsplash.com/photo-1441974231531-c6227db76b6e?w=400"
        ),
    )


    // shuffled() returns a new list and leaves thumbnails untouched, so category "1" always keeps
    // the ids in order 1 to 4.
    return listOf(
        Category(
            id = "1",
            title = "Aesthetic & Lifestyle",
            styles = thumbnails
        ),
        Category(
            id = "2",
            title = "Nature & Landscapes",
            styles = thumbnails.shuffled()
        ),
        Category(
            id = "3",
            title = "Portrait & People",
            styles = thumbnails.shuffled()
        ),
        Category(
            id = "4",
            title = "Abstract & Art",
            styles = thumbnails.shuffled()
        )
    )
}
