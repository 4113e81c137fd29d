/*
 * Holds a suggestion's display text and whether it is selected, unselected by default.
 */
package com.elrino.rates.model

data class ItemSuggestion(val label: UiText, val isSelected: Boolean = false)
