/*
 * Shows the progress screen for an image generation and connects it to its view model.
 * GenerationScreen gets a GenerationViewModel from Koin, draws each GenerationState it publishes
 * through GenerationContent, and passes one-shot events from eventFlow to the caller's handlers
 * through EventCollector. While the screen is shown it also starts loading the native ad for the
 * result screen and places a loading ad under the progress bar. GenerationContent keeps no state
 * beyond its two animations and only draws what it is given.
 */
@file:JvmName("GenerationScreenKt")

package app.generation.screen

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ads.NativeAdManager2
import app.image.GenerationProgressBar
import app.image.ImageBlurView
import app.theme.ColorPalette
import ads.compose.BeautyNativeAds
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination
import app.events.AdsEvent
import com.velririo.tutorial.vsltemplate4.admanager.resume.SwitchInvoker
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws one GenerationState: the blurred background image, a tint layer, the progress bar centred
 * above the ad, and the ad container.
 */
@Composable
fun GenerationContent(
    state: GenerationState,
    modifier: Modifier = Modifier
) {
    // Animate blur - smooth transition between stages
    val animatedBlur by animateIntAsState(
        targetValue = state.progressContent.blurRadius,
        animationSpec = tween(durationMillis = 500),
        label = "blur_animation"
    )

    // Smooth progress animation for progress bar
    val animatedProgress by animateFloatAsState(
        targetValue = state.progress,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        ),
        label = "progress_animation"
    )


    // Box children draw in declaration order, so the blurred image is at the bottom, the tint
    // covers it, and the column with bar and ad sits on top; moving the tint below the column
    // would hide the bar.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The radius is the animated int, so a stage change from, say, 20 to 8 passes through
        // every radius in between over 500 ms instead of jumping.
        ImageBlurView(
            blurRadius = animatedBlur,
            modifier = Modifier,
            imageUrl = state.backgroundImagePath
        )


        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.paletteColor185)
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this box all the height left once the ad container is measured,
            // which keeps the ad at the bottom and centres the bar in the rest.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Gets the animated value, so a jump in state.progress is drawn as a linear 300 ms
                // sweep; the bar spans 90% of the padded width.
                GenerationProgressBar(
                    progress = animatedProgress,
                    title = state.progressContent.titleResId,
                    subTitle = state.progressContent.subtitleResId,
                    modifier = Modifier.fillMaxWidth(0.9f)
                )
            }

            // Native ad - ghim dưới màn hình
            BeautyNativeAds.NativeAdContainer(
                adIdHigh = "ca-app-pub-0000000000000000/0000000003",
                adIdNormal = "ca-app-pub-0000000000000000/0000000004",
                keyHigh = RemoteConfigKeys.SHOW_NATIVE_LOADING_HIGH,
                keyNormal = RemoteConfigKeys.SHOW_NATIVE_LOADING,
                modifier = Modifier.fillMaxWidth(),
                preloadKey = "native_ad_loading_preload_key"
            )
        }
    }
}

/**
 * Callers pass the navigation data and attempt counters, plus the handlers that view-model events
 * are sent to.
 */
@Composable
fun GenerationScreen(
    data: Destination.Generation.GenerationData,
    currentAttemptCount: Int,
    requiredAttemptCount: Int,
    onEvent: (String) -> Unit,
    onFinished: () -> Unit,
    callback: (String, Int, Int, Destination.Generation.GenerationData) -> Unit,
    viewModel: GenerationViewModel = koinViewModel {
        // The three values reach the view model's Koin definition in this order. They only take
        // effect when the ViewModel is first created for its owner, and later recompositions reuse
        // that instance.
        parametersOf(data, currentAttemptCount,requiredAttemptCount)
    }
) {
    // collectAsState recomposes the screen whenever the flow emits a new GenerationState.
    val state = viewModel.readOnlyState.collectAsState().value
    val context = LocalContext.current

    // System back does nothing while the generation runs (SwitchInvoker 23 is an empty block);
    // remember keeps one SwitchInvoker across recompositions instead of creating one each time.
    AdsEvent.Handler(switchInvoker = remember { SwitchInvoker(23) })

    // Preload the result screen native ad during generation
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition, not on each
        // recomposition, and is cancelled when the screen leaves.
        NativeAdManager2.loadNativeAd(
            context = context,
            keyHighPriority = RemoteConfigKeys.SHOW_RESULT_IMG_VID_HIGH,
            keyNormal = RemoteConfigKeys.SHOW_RESULT_IMG_VID,
            idHighPriority = "ca-app-pub-0000000000000000/0000000001",
            idNormal = "ca-app-pub-0000000000000000/0000000002",
            key = "native_ad_result_preload_key"
        )
    }

    // collect does not return while the screen is shown, so it gets its own effect and is not
    // placed in the same block as the ad load.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(EventCollector(onEvent, onFinished, callback))
    }

    GenerationContent(state = state)
}
