/*
 * Renders the uninstall-reason picker and connects it to ReasonViewModel. ReasonScreen collects
 * the view model's state for display and its one-off ReasonEffect stream for navigation.
 * ReasonScreenContent is stateless: it draws one radio row for each string resource in
 * state.reasons and reports each tap as a ReasonAction. Control runs from a tap to onAction, then
 * to a state update or an effect, and only then does ReasonScreen call onBack or onThankYou. A
 * click never navigates directly.
 */
package app.uninstall.reason.ads

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ads.compose.BeautyNativeAds
import app.theme.AppTheme
import app.theme.ColorPalette
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import org.koin.androidx.compose.koinViewModel

/**
 * The Reason screen of the uninstall flow: the user picks why they leave and submits; then the
 * ThankYou screen follows.
 */
@Composable
fun ReasonScreen(
    onBack: () -> Unit,
    onThankYou: () -> Unit,
    viewModel: ReasonViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and on
    // return it shows the StateFlow's current value again.
    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
    // Keyed on Unit, the collector starts once each time the screen enters composition and is
    // cancelled when the screen leaves it. Because allEvent comes from a channel, each effect
    // reaches only one collector and is consumed once. Effects sent while no collector is running
    // wait in the channel's buffer.
    LaunchedEffect(Unit) {
        viewModel.allEvent.collect {
            when (it) {
                ReasonEffect.HideBottomSheet -> onBack()
                ReasonEffect.Submit -> onThankYou()
                // EnableSubmit needs no handling here, because the Submit button already reads
                // hasSelectedReason from the state.
                ReasonEffect.EnableSubmit -> Unit
            }
        }
    }
    // System back goes through the view model just like the on-screen arrow, so both end in
    // HideBottomSheet and then onBack.
    BackHandler { viewModel.onAction(ReasonAction.OnBackClicked) }
    ReasonScreenContent(state = state, onAction = viewModel::onAction)
}

/**
 * Takes only the state and an action callback, so it can be previewed or tested without a view
 * model.
 */
@Composable
fun ReasonScreenContent(
    state: ReasonState,
    onAction: (ReasonAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.paletteColor17)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        Icon(
            painter = painterResource(R.drawable.ic_back_uninstall),
            contentDescription = "Back",
            modifier = Modifier
                .size(24.dp)
                .clickable { onAction(ReasonAction.OnBackClicked) },
            tint = ColorPalette.paletteColor18,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.reason_title),
            style = AppTheme.SheetTypography.titleMedium.copy(color = ColorPalette.paletteColor20),
        )
        Spacer(Modifier.height(16.dp))
        // Each row and its RadioButton send the same OnReasonSelected, so tapping either the label
        // or the button makes the selection. Rows are matched to selectedIndex by position, and
        // the default of -1 matches no row.
        state.reasons.forEachIndexed { index, reason ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAction(ReasonAction.OnReasonSelected(index)) }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = index == state.selectedIndex,
                    onClick = { onAction(ReasonAction.OnReasonSelected(index)) },
                    colors = RadioButtonDefaults.colors(selectedColor = ColorPalette.paletteColor1),
                )
                // Each entry in the list is a string resource id, which is resolved here in the
                // current locale.
                Text(
                    text = stringResource(reason),
                    style = AppTheme.SheetTypography.bodyMedium.copy(color = ColorPalette.paletteColor20),
                )
            }
        }
        // Weight 1 takes whatever height is left after the header and the reasons. This pushes
        // Submit and the ad to the bottom of the screen.
        Spacer(Modifier.weight(1f))
        // Submit takes taps only once a reason is chosen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(if (state.hasSelectedReason) ColorPalette.paletteColor1 else ColorPalette.paletteColor18)
                .clickable(enabled = state.hasSelectedReason) { onAction(ReasonAction.OnSubmit) }
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The label keeps the same colour whether Submit is enabled or not. Only the
            // background changes with hasSelectedReason.
            Text(
                text = stringResource(R.string.reason_submit),
                style = AppTheme.SheetTypography.labelLarge.copy(
                    color = ColorPalette.paletteColor19,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        Spacer(Modifier.height(24.dp))
        // The native ad the Uninstall screen preloaded for this screen (NativeReasonPreloader).
        BeautyNativeAds.NativeAdContainer(
            adIdHigh = "YOUR_NATIVE_REASON_HIGH_AD_UNIT_ID",
            adIdNormal = "YOUR_NATIVE_REASON_AD_UNIT_ID",
            keyHigh = RemoteConfigKeys.SHOW_NATIVE_REASON_UNINSTALL_HIGH,
            keyNormal = RemoteConfigKeys.SHOW_NATIVE_REASON_UNINSTALL,
            modifier = Modifier.fillMaxWidth(),
            preloadKey = "native_ad_reason_preload_key",
            layoutId = R.layout.layout_ad_native_uninstall,
            loadingLayoutId = R.layout.layout_loading_native_splash_2,
        )
    }
}
