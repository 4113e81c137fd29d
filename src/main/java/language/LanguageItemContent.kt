/*
 * Adds one lazy-list row per language, marking a row as selected when its code equals the state's
 * selected code and turning a tap on it into an OnLanguageSelected event.
 */
package language

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import component.languageItem
import app.language.LanguageItem

fun LazyListScope.languageItemContent(
    languages: List<LanguageItem>,
    state: LanguageState,
    onLanguageSelected: (LanguageEvent) -> Unit,
) {
    items(languages) { languageItem ->
        val isSelected = languageItem.code == state.selectedLanguageCode

        // The click lambda is remembered per callback and item, so each row keeps the same lambda
        // across recompositions until either changes, and it sends that row's own code.
        languageItem(
            languageItem = languageItem,
            isSelected = isSelected,
            onLanguageSelected = remember(
                onLanguageSelected,
                languageItem,
            ) { { onLanguageSelected(OnLanguageSelected(languageItem.code)) } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
        )
    }
}
