/*
 * Renders a full-width column holding up to two stacked buttons. Each button appears only when its
 * flag is set. The class is itself a composable function taking an AnimatedVisibilityScope, so an
 * instance can be passed wherever such content is expected. All settings arrive through the
 * constructor. Both buttons share the gradient brush and the corner radius.
 */
package app.sysazo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.ColorPalette

class ActionButtons(val modifier: Modifier, val showFilledButton: Boolean, val enabled: Boolean, val onFilledClick: () -> Unit, val showOutlinedButton: Boolean, val onOutlinedClick: () -> Unit, val textResId: Int, val iconResId: Int) : @Composable (AnimatedVisibilityScope) -> Unit {
  @Composable
  override fun invoke(scope: AnimatedVisibilityScope) {
    // spacedBy(8.dp) adds the gap only between children, so a single visible button gets no extra
    // spacing.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
      // The button itself is never disabled. When enabled is false, taps still reach the handler
      // but do nothing, and !enabled is passed to AdWatchRowContent as its third argument.
      if (showFilledButton) {
        // The click handler is remembered per enabled state and callback
        Button(onClick = remember(enabled, onFilledClick) { { if (enabled) onFilledClick() } }, modifier = Modifier.fillMaxWidth().height(AppDimens.buttonHeight).background(brush = ColorPalette.gradientBrush1, shape = RoundedCornerShape(AppShapes.cornerRadius)), shape = RoundedCornerShape(AppShapes.cornerRadius), colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = MaterialTheme.colorScheme.primary), content = { AdWatchRowContent(textResId, iconResId, !enabled).invoke(this) })
      }
      if (showOutlinedButton) {
        // This handler is passed directly and is not gated by enabled. The transparent container
        // lets the gradient border act as the outline.
        OutlinedButton(onClick = onOutlinedClick, modifier = Modifier.fillMaxWidth().border(1.dp, ColorPalette.gradientBrush1, RoundedCornerShape(AppShapes.cornerRadius)).height(AppDimens.buttonHeight), shape = RoundedCornerShape(AppShapes.cornerRadius), colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = MaterialTheme.colorScheme.primary), content = { Text(stringResource(R.string.upgrade_to_premium)) })
      }
    }
  }
}
