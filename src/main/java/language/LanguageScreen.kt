/*
 * Shows the language list from the view model's state and sends every user event to handleEvent.
 * LanguageScreen collects readOnlyState for drawing and, in a separate coroutine, the one-off
 * event stream, where a LanguageSaved event calls onBack. LanguageScreenContent lays out the list.
 */
package language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import app.theme.ColorPalette

@Composable
fun LanguageScreen(
    onBack: () -> Unit,
    viewModel: LanguageViewModel = koinViewModel(),
) {
    val state by viewModel.readOnlyState.collectAsState()

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves, so recomposition does not restart it.
    LaunchedEffect(Unit) {
        viewModel.event.collect {
            when (it) {
                is LanguageSaved -> onBack()
            }
        }
    }

    // handleEvent is bound once per view-model instance, which keeps onEvent stable across
    // recompositions.
    LanguageScreenContent(
        state = state,
        onEvent = remember(viewModel) { viewModel::handleEvent },
    )
}

// The list always fills the screen; the modifier argument is not applied.
@Composable
fun LanguageScreenContent(
    state: LanguageState,
    onEvent: (LanguageEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list content lambda is rebuilt only when state or onEvent changes, and every row reads
    // the same state for its selected check.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorPalette.paletteColor17),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = remember<LazyListScope.() -> Unit>(
            state,
            onEvent,
        ) {
            {
                languageItemContent(
                    languages = state.languages,
                    state = state,
                    onLanguageSelected = onEvent,
                )
            }
        },
    )
}
