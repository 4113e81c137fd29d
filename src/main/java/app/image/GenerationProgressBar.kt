/*
 * Renders one generation stage as two centred white texts over a linear bar and a whole-number
 * percentage, all driven by a single progress value on a 0 to 100 scale.
 */
package app.image

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The generation progress: the stage [title] and [subTitle] over a bar and the percentage.
 * [progress] runs from 0 to 100.
 */
@Composable
fun GenerationProgressBar(
    progress: Float,
    @StringRes title: Int,
    @StringRes subTitle: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The title and subtitle come from string resources, so callers pass one pair of resource
        // ids per stage.
        Text(
            text = stringResource(title),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(subTitle),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // The bar takes a fraction, so progress is divided by 100 and clamped: 45f gives 0.45,
        // while 120f or -5f pin to 1 or 0.
        LinearProgressIndicator(
            progress = { (progress / 100f).coerceIn(0f, 1f) },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
        )
        // The label is not clamped like the bar, and toInt drops the fraction: 99.9f shows 99%,
        // and 120f shows 120% over a full bar.
        Text(text = "${progress.toInt()}%", color = Color.White, fontSize = 14.sp)
    }
}
