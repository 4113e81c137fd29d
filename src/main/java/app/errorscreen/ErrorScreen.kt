/*
 * ErrorScreen gets an ErrorViewModel from Koin using its own arguments, renders the view model's
 * state through ErrorContent, and sends UI actions back to handleEvent. One-off ErrorEvents from
 * the view model's eventFlow are collected in a LaunchedEffect and passed to the caller's
 * callbacks through ErrorEventCollector. ErrorContent draws the image blurred and full screen
 * behind a failure bottom sheet. The sheet's retry, feedback and dismiss buttons map to
 * ErrorUiAction values.
 */
package app.errorscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.sysazo.GenerateFailBottomSheet
import coil3.compose.AsyncImage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filterIsInstance
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ErrorContent(
    state: ErrorState,
    onEvent: (ErrorUiAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // 模糊背景图片
        Box(
            modifier = Modifier
                .fillMaxSize()
                .blur(radius = 25.dp)
        ) {
            // The placeholder and error slots use the same drawable, so an image that is still
            // loading and one that failed to load both show the same fallback behind the blur.
            AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.img_generate_error),
                error = painterResource(id = R.drawable.img_generate_error),
                contentScale = ContentScale.Crop
            )
        }

        GenerateFailBottomSheet(
            show = state.isBottomSheetVisible,
            background = state.imageUrl,
            onRetry = { onEvent(ErrorUiAction.Retry) },
            onFeedback = { onEvent(ErrorUiAction.Feedback) },
            onDismiss = { onEvent(ErrorUiAction.Dismiss) }
        )
    }
}

@Composable
fun ErrorScreen(
    imageUrl: String,
    currentAttemptCount: Int,
    requiredAttemptCount: Int,
    generationData: GenerationData,
    onDismiss: () -> Unit,
    onBottomSheetVisibilityChanged: (Boolean) -> Unit,
    onRetryGeneration: (GenerationData, Int, Int) -> Unit,
    viewModel: ErrorViewModel = koinViewModel<ErrorViewModel> {
        // The two Int values share a type, so Koin can tell them apart only by position. Keep this
        // order in step with how the view model definition reads its parameters.
        parametersOf(
            imageUrl,
            currentAttemptCount,
            requiredAttemptCount,
            generationData
        )
    }
) {
    // collectAsState recomposes this screen each time readOnlyState emits a new ErrorState.
    val state by viewModel.readOnlyState.collectAsState()

    // 处理 onBottomSheetVisibilityChanged 调用
    BackHandler {
        // Back only reports the sheet as hidden through the callback. It does not reach the view
        // model, and the system back action is consumed here.
        onBottomSheetVisibilityChanged.invoke(false)
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. The callbacks captured at that moment are the ones used later.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.filterIsInstance<ErrorEvent>().collect(
            ErrorEventCollector(
                onBottomSheetVisibilityChanged,
                onRetryGeneration,
                onDismiss
            )
        )
    }

    ErrorContent(
        state = state,
        onEvent = viewModel::handleEvent
    )
}
