/*
 * Lays out the paywall screen as a full-size column on the theme background: a header image area
 * on top that takes all spare height, then the content block below it. It reads the image link,
 * overlay colour and panel background from the view model's billing config. It only forwards the
 * header, purchase, restore, terms and privacy callbacks and handles no clicks itself.
 */
package app.billing.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velririo.billing.style.pxToDp
import com.velririo.billing.ui.VslBillingViewModel
import com.velririo.billing.ui.screen.HeaderSub
import com.velririo.billing.ui.screen.SubContent

@Composable
internal fun BillingScreenContent(
    viewModel: VslBillingViewModel,
    showHeaderState: State<Boolean>,
    onHeaderClick: () -> Unit,
    onPurchaseClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 with fill stretches the header over whatever height SubContent leaves. A
        // missing paywall config or image gives an empty link instead of null. Reading
        // showHeaderState.value here makes the column recompose when the state changes.
        HeaderSub(
            viewModel.billingConfig.vslPayWallConfig?.image?.link ?: "",
            viewModel.billingConfig.overlayImageColor,
            Modifier
                .weight(1f, fill = true)
                .fillMaxWidth(),
            onHeaderClick,
            showHeaderState.value
        )

        // Unweighted, so it is measured at its own height first; background comes before padding,
        // so the colour also covers the horizontal insets.
        SubContent(
            viewModel,
            Modifier.background(viewModel.billingConfig.backgroundPayWall)
                .fillMaxWidth()
                .padding(horizontal = 23.pxToDp()),
            onPurchaseClick,
            onRestoreClick,
            onTermsClick,
            onPrivacyClick,
        )
    }
}
