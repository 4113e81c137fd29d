/*
 * Shows the closing thank-you screen and finishes the host activity on each of its three exits. It
 * takes no parameters and has no view model. The back gesture and the filled button call finish
 * directly. The outlined button first launches the system app-details page for this package and
 * then finishes.
 */
package app.uninstall.thankyou

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ColorPalette
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * Last screen of the uninstall flow. "Uninstall" opens the system page of this app, where it can be
 * uninstalled; "Don't uninstall" and back leave the flow.
 */
@Composable
fun ThankYouScreen() {
    val context = LocalContext.current
    // If the context is not an Activity, the as? cast yields null and finish does nothing, so the
    // screen stays shown.
    val finish: () -> Unit = { (context as? Activity)?.finish() }
    // Overrides system back so that it finishes the activity instead of popping the navigation
    // back stack.
    BackHandler(onBack = finish)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.paletteColor17)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.thank_you_title),
            style = AppTheme.SheetTypography.titleMedium.copy(color = ColorPalette.paletteColor20),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.thank_you_description),
            style = AppTheme.SheetTypography.bodySmall.copy(color = ColorPalette.paletteColor18),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))
        // The filled, primary-coloured button is the "Don't uninstall" choice, and it only
        // finishes the activity.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(ColorPalette.paletteColor1)
                .clickable(onClick = finish)
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.uninstall_title_don_uninstall_bt),
                style = AppTheme.SheetTypography.labelLarge.copy(color = ColorPalette.paletteColor19, fontWeight = FontWeight.SemiBold),
            )
        }
        Spacer(Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, ColorPalette.paletteColor1, RoundedCornerShape(8.dp))
                .clickable {
                    // Uri.fromParts builds a package-scheme URI naming this app's own package,
                    // which ACTION_APPLICATION_DETAILS_SETTINGS uses to open that app's page.
                    // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task, so
                    // finishing this activity afterwards leaves the settings page open.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If no activity resolves the intent, startActivity throws
                    // ActivityNotFoundException before finish runs.
                    context.startActivity(intent)
                    // Finishing right after the launch removes this screen, so leaving the
                    // settings page does not lead back to it.
                    finish()
                }
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.uninstall_title_uninstall_bt),
                style = AppTheme.SheetTypography.labelLarge.copy(color = ColorPalette.paletteColor1, fontWeight = FontWeight.SemiBold),
            )
        }
    }
}
