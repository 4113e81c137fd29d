/*
 * Immutable state for the category detail screen: its items, loading flag, error text, generation
 * mode and premium-style flag.
 */
package app.category

import app.batch.GenerationMode
import app.viewmodel.UiState

data class CategoryDetailState(
    val categoryId: String,
    val categoryTitle: String,
    val items: List<Any>,
    val isLoading: Boolean,
    val error: String?,
    val generateType: GenerationMode,
    val isShowPremiumStyle: Boolean
) : UiState
