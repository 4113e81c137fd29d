package ui.home

import app.permission.MediaCategory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import feature.home.components.CardType

/** A style card of a category row: the photo picker opens for that style. */
data class OnStyleClicked(val style: CategoryStyle, val category: Category) : HomeEvent()

/** "more" on a category row: that category's grid opens. */
data class OnSeeAllClicked(val category: Category) : HomeEvent()

/** A feature card or carousel item: text-to-image, or the prompt editor in the card's mode. */
data class OnFeatureClicked(val type: CardType) : HomeEvent()

/** The settings button of the top bar. */
object OnSettingClicked : HomeEvent()

/** The network dialog was closed without retrying. */
object OnDismissNetworkDialog : HomeEvent()

/** Retry in the network dialog. */
object OnRetryClicked : HomeEvent()

/** Opens text-to-image. */
object NavigateToTextToImage : NavAction()

/** Opens settings. */
object NavigateToSetting : NavAction()

/** Opens the paywall for a premium style (placement style_click). */
object NavigateToPremium : NavAction()

/** Opens the photo picker for [selection]; [hasJustShownEntryAd] tells whether an interstitial just showed. */
data class OpenLibrary(val selection: StyleSelection, val hasJustShownEntryAd: Boolean) : NavAction()

/** Opens the style grid of one category. */
data class NavigateToCategoryDetail(
    val categoryId: String,
    val categoryTitle: String,
    val categoryType: MediaCategory,
) : NavAction()

/**
 * Opens the photo picker for the style kept in [HomeState.styleSelection], after the style
 * interstitial when one is due.
 */
object ShowInterStyle : NavAction()

/** A tab of the tab row: the tab interstitial may show before the tab changes. */
data class OnTabClicked(val tab: HomeTab) : HomeEvent()
