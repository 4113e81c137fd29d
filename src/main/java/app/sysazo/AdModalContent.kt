/*
 * Builds the body of an ad-gated modal as a callable object that can be passed wherever a
 * ColumnScope content lambda is expected. All display values and callbacks are fixed at
 * construction, and invoke lays them out from top to bottom: a bold title, a preview image or a
 * placeholder, step progress, a fixed description string and the action buttons. The object keeps
 * no state of its own, so new values appear only through a new instance. The one exception is
 * secondaryProgress, whose value is read during composition, so its animation drives
 * recomposition.
 */
package app.sysazo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import app.theme.AppTheme
import app.theme.AppShapes
import app.theme.ColorPalette

class AdModalContent(
    private val title: String,
    private val subtitle: String?,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val secondaryProgress: Animatable<Float, AnimationVector1D>,
    private val currentStep: Int,
    private val totalSteps: Int,
    private val isFirstStep: Boolean,
    private val showPrevious: Boolean,
    private val showNext: Boolean,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val isAwaitingResult: Boolean,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // An inner full-width Column wraps everything, so the content stacks top-down with its own
        // 32 dp bottom padding, whatever the surrounding column arranges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = title,
                style = AppTheme.SheetTypography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = ColorPalette.paletteColor4,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // A composable call returns Unit, so let yields a non-null result whenever subtitle is
            // present. The Elvis Box is therefore drawn only when subtitle is null. A non-null
            // subtitle is handed to BlurredPreviewImage as imageUrl. Otherwise a 208 dp rounded
            // box filled with paletteColor19 keeps the same slot in the layout.
            subtitle?.let { previewImage -> BlurredPreviewImage(imageUrl = previewImage) }
                ?: Box(
                    modifier = Modifier
                        .size(208.dp)
                        .clip(RoundedCornerShape(AppShapes.cornerRadius))
                        .background(ColorPalette.paletteColor19)
                )

            Spacer(modifier = Modifier.height(16.dp))

            // The bar fraction comes from the step counts. For example, step 2 of 5 gives 2f / 5 =
            // 0.4. A totalSteps of 0 or less short-circuits to 0f, which avoids the Infinity or
            // NaN a float division by zero would produce.
            ProgressSection(
                progress = if (totalSteps > 0) currentStep.toFloat() / totalSteps else 0f,
                totalProgress = secondaryProgress.value,
                stepsProgress = currentStep,
                totalSteps = totalSteps,
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The description comes from a string resource, so it is localized and does not depend
            // on any constructor value.
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(R.string.ad_modal_description),
                style = AppTheme.SheetTypography.bodyLarge.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                ),
                color = ColorPalette.paletteColor20,
                textAlign = TextAlign.Center,
            )

            // While isAwaitingResult is true, showNavigateToResult is passed as false. The step
            // count and total are forwarded unchanged as iconRes and style.
            Spacer(modifier = Modifier.height(16.dp))

            // showPrevious shows the watch button (enabled by isFirstStep), showNext the premium one.
            ActionButtons(
                modifier = Modifier.padding(horizontal = 16.dp),
                enabled = isFirstStep,
                selected = showPrevious,
                checked = showNext,
                iconRes = currentStep,
                style = totalSteps,
                onPrimaryClick = onPrevious,
                onSecondaryClick = onNext,
                showNavigateToResult = !isAwaitingResult
            )
        }
    }
}
