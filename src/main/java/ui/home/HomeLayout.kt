/*
 * Builds Home's screen pieces for a scaffold: a top bar and a body, each returned as a composable
 * lambda for the caller to place. Every user action becomes a HomeEvent passed to onEvent, and
 * nothing here changes state itself. The body reads HomeState for the selected tab, the loading
 * flag, the categories and the banner. Throughout, a pager page index is a HomeTab ordinal, so the
 * tab row, the pager and HomePage all rely on HomeTab.entries staying in page order.
 */
package ui.home

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBanner
import feature.home.components.CardType

/** Home's top bar: the app name and the settings button. */
fun homeTopBar(state: HomeState, onEvent: (HomeEvent) -> Unit): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title the remaining width, which pushes the settings button to the
        // end of the row.
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f),
        )
        // The click only reports OnSettingClicked, and the view model answers with the
        // NavigateToSetting event.
        IconButton(onClick = { onEvent(OnSettingClicked) }) {
            Icon(painterResource(R.drawable.ic_setting_nav), contentDescription = stringResource(R.string.home_settings))
        }
    }
}

/**
 * Home's body: the tab row (a tab click goes through the view model, which may show the tab
 * interstitial first), the page of the selected tab, and the network dialog while offline.
 */
fun homeScaffoldBody(onEvent: (HomeEvent) -> Unit, state: HomeState): @Composable (PaddingValues) -> Unit = { padding ->
    val tabs = HomeTab.entries
    val pagerState = rememberPagerState(initialPage = state.selectedTab.ordinal) { tabs.size }
    // The pager follows the selected tab; it cannot be swiped, so every tab change passes the view
    // model.
    LaunchedEffect(state.selectedTab) {
        // The effect restarts whenever selectedTab changes, which cancels an animation still
        // running toward the previous tab. The initialPage above is used only on the first
        // composition, so later tab changes reach the pager only through this call.
        pagerState.animateScrollToPage(state.selectedTab.ordinal)
    }
    Column(Modifier.fillMaxSize().padding(padding)) {
        // Indexing by ordinal matches the pager pages because tabs is HomeTab.entries, which lists
        // the constants in ordinal order.
        TabRow(selectedTabIndex = state.selectedTab.ordinal) {
            tabs.forEach { tab ->
                Tab(
                    selected = tab == state.selectedTab,
                    onClick = { onEvent(OnTabClicked(tab)) },
                    text = { Text(stringResource(tab.titleRes)) },
                )
            }
        }
        // With swiping off and weight 1f, the pager fills the height under the tab row and moves
        // only through the effect above.
        HorizontalPager(pagerState, Modifier.weight(1f), userScrollEnabled = false) { page ->
            HomePage(tabs[page], state, onEvent)
        }
    }
    if (state.shouldShowNetWorkDialog) {
        // Both a tap outside and Close clear the dialog flag without touching hasInternet, while
        // Retry keeps the dialog only as long as hasInternet is still false.
        AlertDialog(
            onDismissRequest = { onEvent(OnDismissNetworkDialog) },
            title = { Text(stringResource(R.string.home_network_title)) },
            text = { Text(stringResource(R.string.home_network_message)) },
            confirmButton = {
                TextButton(onClick = { onEvent(OnRetryClicked) }) { Text(stringResource(R.string.home_network_retry)) }
            },
            dismissButton = {
                TextButton(onClick = { onEvent(OnDismissNetworkDialog) }) { Text(stringResource(R.string.home_network_close)) }
            },
        )
    }
}

/**
 * The when has no else, so a new HomeTab constant does not compile until it gets a title string
 * here.
 */
@get:StringRes
private val HomeTab.titleRes: Int
    get() = when (this) {
        HomeTab.HOME -> R.string.home_tab_home
        HomeTab.CREATE_IMAGE -> R.string.home_tab_create_image
        HomeTab.CREATE_VIDEO -> R.string.home_tab_create_video
    }

@Composable
private fun HomePage(tab: HomeTab, state: HomeState, onEvent: (HomeEvent) -> Unit) {
    // A null thumbnailBanner falls back to ThumbnailBanner.DEFAULT, so the create tabs always have
    // button thumbnails to read.
    val banner = state.thumbnailBanner ?: ThumbnailBanner.DEFAULT
    // These two click handlers are shared by all three tabs, so a style or "more" click sends the
    // same event whichever tab it comes from.
    val onMoreClick = { category: com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category ->
        onEvent(OnSeeAllClicked(category))
    }
    val onStyleClick = { style: com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle,
                         category: com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category ->
        onEvent(OnStyleClicked(style, category))
    }
    when (tab) {
        // The Home tab lists the image categories followed by the video ones, and it has all three
        // feature buttons.
        HomeTab.HOME -> HomeTabContent(
            isLoading = state.isLoading,
            isShowPremiumStyle = state.isShowPremiumStyle,
            items = state.categories,
            banner = banner,
            onTextToImageClick = { onEvent(OnFeatureClicked(CardType.TEXT_TO_IMAGE)) },
            onImageToImageClick = { onEvent(OnFeatureClicked(CardType.IMAGE_TO_IMAGE)) },
            onImageToVideoClick = { onEvent(OnFeatureClicked(CardType.IMAGE_TO_VIDEO)) },
            onMoreClick = onMoreClick,
            onStyleClick = onStyleClick,
        )
        // The create-image tab shows only the image categories and takes its two button thumbnails
        // from the banner's image buttons.
        HomeTab.CREATE_IMAGE -> CreateImageTabContent(
            isLoading = state.isLoading,
            isShowPremiumStyle = state.isShowPremiumStyle,
            imageToImageUrl = banner.buttons.imageToImage.thumbnailUrl,
            textToImageUrl = banner.buttons.textToImage.thumbnailUrl,
            items = state.imageToImageCategory,
            onImageToImageClick = { onEvent(OnFeatureClicked(CardType.IMAGE_TO_IMAGE)) },
            onTextToImageClick = { onEvent(OnFeatureClicked(CardType.TEXT_TO_IMAGE)) },
            onMoreClick = onMoreClick,
            onStyleClick = onStyleClick,
        )
        // The create-video tab shows only the video categories and has a single image-to-video
        // button.
        HomeTab.CREATE_VIDEO -> CreateVideoTabContent(
            isLoading = state.isLoading,
            isShowPremiumStyle = state.isShowPremiumStyle,
            imageToVideoUrl = banner.buttons.imageToVideo.thumbnailUrl,
            items = state.imageToVideoCategory,
            onImageToVideoClick = { onEvent(OnFeatureClicked(CardType.IMAGE_TO_VIDEO)) },
            onMoreClick = onMoreClick,
            onStyleClick = onStyleClick,
        )
    }
}
