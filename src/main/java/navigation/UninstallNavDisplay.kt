package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import app.uninstall.thankyou.ThankYouScreen
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.navigation.UninstallDestination
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.UninstallNavContent

/**
 * The uninstall flow's screens over [backStack]: Uninstall (start), Reason and ThankYou. Each entry
 * keeps its own view model store, so the Uninstall and Reason screens get their own view models.
 */
@Composable
fun UninstallNavDisplay(backStack: NavBackStack<NavKey>, modifier: Modifier) {
    NavDisplay(
        backStack = backStack,
        modifier = modifier,
        onBack = { backStack.removeLastOrNull() },
        entryDecorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator<NavKey>(),
            rememberViewModelStoreNavEntryDecorator<NavKey>(),
        ),
        entryProvider = entryProvider {
            // Mode 8 renders the Uninstall screen, any other mode the Reason screen.
            entry<UninstallDestination.Uninstall> { key -> UninstallNavContent(backStack, 8).invoke(key, currentComposer, 0) }
            entry<UninstallDestination.Reason> { key -> UninstallNavContent(backStack, 9).invoke(key, currentComposer, 0) }
            entry<UninstallDestination.ThankYou> { ThankYouScreen() }
        },
    )
}
