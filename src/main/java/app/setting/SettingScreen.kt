/*
 * Builds the settings screen as a stateful wrapper around a stateless layout. SettingScreen turns
 * ModeStore's readOnlyState into Compose state and passes it, with the store's handleEvent, to
 * SettingScreenContent. Taps in the layout travel up only as SettingEvent values. Navigation comes
 * back from the store's actions flow, which a single LaunchedEffect collects to start the billing
 * activity, call onNavigateToLanguage, or fire an ACTION_VIEW intent. SettingScreenContent reads
 * nothing but the SettingState it is given.
 */
package app.setting

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.settings.components.SettingCancelSubscriptionCard
import app.settings.components.SettingSubscriptionCard
import app.settings.components.SettingsGeneralCard
import app.theme.ColorPalette
import com.velririo.billing.ui.VslBillingActivity
import org.koin.androidx.compose.koinViewModel

/**
 * Renders ModeStore state and reacts to its one-off actions: the paywall, the Language screen, or
 * opening a URL with ACTION_VIEW.
 */
@Composable
fun SettingScreen(
    onNavigateToLanguage: () -> Unit,
    onClose: () -> Unit,
    viewModel: ModeStore = koinViewModel()
) {
    // collectAsState is called with no initial value, so readOnlyState is a StateFlow. Each new
    // SettingState it emits recomposes the layout.
    val uiState by viewModel.readOnlyState.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. Actions are therefore only handled here while the screen is shown.
    LaunchedEffect(Unit) {
        viewModel.actions.collect { action ->
            when (action) {
                is OnNavigateToPaywall -> VslBillingActivity.start(context, action.placement)
                // This branch matches by equality rather than an is-check.
                SettingAction.OnShowLanguage -> onNavigateToLanguage()
                is OnOpenUrl -> {
                    // The url is parsed as given, and the system picks whichever app handles
                    // ACTION_VIEW for that URI.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
                    context.startActivity(intent)
                }
            }
        }
    }

    // handleEvent is passed as a function reference, so the layout never holds the store itself.
    SettingScreenContent(
        state = uiState,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun SettingScreenContent(
    state: SettingState,
    onEvent: (SettingEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.paletteColor19),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.height(24.dp))
        // visible and isPremium come from two separate flags, so the card can be hidden whatever
        // the purchase state. A tap sends NavigateToPaywall with its default placement.
        SettingSubscriptionCard(
            isPremium = state.isPurchased,
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            onPremiumClick = { onEvent(NavigateToPaywall()) },
            visible = state.isShowSubscriptionCard,
        )

        // Each row sends its own event: Language opens the Language screen, Privacy and Terms open
        // their URLs.
        SettingsGeneralCard(
            languageItem = state.currentLanguageItem,
            onLanguageClick = { onEvent(SettingEvent.ShowLanguage) },
            onPrivacyClick = { onEvent(OpenUrl(ModeStore.PRIVACY_POLICY_URL)) },
            onTermsClick = { onEvent(OpenUrl(ModeStore.TERMS_OF_SERVICE_URL)) },
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        // Only purchasers see the cancel card. The 16 dp spacer sits inside this branch so the gap
        // goes away together with the card.
        if (state.isPurchased) {
            Spacer(modifier = Modifier.height(16.dp))
            SettingCancelSubscriptionCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = { onEvent(OpenUrl(ModeStore.MANAGE_SUBSCRIPTIONS_URL)) },
            )
        }


    }
}
