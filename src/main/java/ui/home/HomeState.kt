/*
 * Immutable snapshot of the home screen's UI, implementing UiState; every field has a default, so
 * HomeState() alone is a valid first render.
 */
package ui.home

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBanner
import app.viewmodel.UiState

/**
 * Defaults mean not loading, HOME tab, empty category lists, internet assumed present, premium
 * items shown, no banner, no failure counts and no purchase.
 */
data class HomeState(
    val isLoading: Boolean = false,
    val selectedTab: HomeTab = HomeTab.HOME,
    val categories: List<Category> = emptyList(),
    val imageToImageCategory: List<Category> = emptyList(),
    val imageToVideoCategory: List<Category> = emptyList(),
    val isShowPremiumStyle: Boolean = true,
    val isShowPremiumHomeTab: Boolean = true,
    val shouldShowNetWorkDialog: Boolean = false,
    val hasInternet: Boolean = true,
    val interStyleFailTime: Int = 0,
    val thumbnailBanner: ThumbnailBanner? = null,
    val styleSelection: StyleSelection = StyleSelection(),
    val isPurchase: Boolean = false,
) : UiState
