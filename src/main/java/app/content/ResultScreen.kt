/*
 * Shows a generated result image or video with download, report and share actions. It is split
 * into a stateless ResultContent and a ResultScreen that connects it to DownloadViewModel.
 * ResultScreen collects the view model's state and passes it down, and each user action or media
 * load callback goes back up as a ResultEvent through onEvent. One-off ResultEffects from the view
 * model are collected once and turned into navigation, a permission request, an image reload or a
 * share intent. ResultScreen also keeps two pieces of UI-only state: a reload counter and a flag
 * that blocks the report button.
 */
package app.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import app.theme.AppTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sysazo.ReportBottomSheet
import app.beauty.components.VideoPlayer
import app.theme.ColorPalette
import app.topbar.ResultTopBar
import ads.compose.BeautyNativeAds.NativeAdContainer
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.request.maxBitmapSize
import coil3.size.Size
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Renders from its arguments alone and reports everything through onEvent. The media area, button
 * row and ad stack vertically, and the report sheet is composed after the Column. counter only
 * affects image requests, and isNavigating only gates the report button.
 */
@Composable
fun ResultContent(
    state: ResultState,
    counter: Int,
    isNavigating: Boolean,
    onEvent: (ResultEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // --- This is the only Column for the entire screen ---
    Column(
        modifier = modifier
            .background(ColorPalette.paletteColor17)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Read once per composition and used only to build the Coil image request below.
        val context = LocalContext.current

        // The three lambdas are positional, so their order must match ResultTopBar's parameters:
        // close, home, then share.
        ResultTopBar(
            { onEvent(ResultEvent.CloseClicked) },
            { onEvent(ResultEvent.HomeClicked) },
            { onEvent(ResultEvent.ShareClicked) }
        )
        HorizontalDivider()
        Spacer(Modifier.height(12.dp))

        // The horizontal padding is applied before aspectRatio, so the square is sized from the
        // narrowed width. The inner 16.dp then insets the media inside that square.
        Box(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .aspectRatio(1f)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Nothing is rendered while navigating out.
            if (!state.isNavigatingOut) {
                val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "gif")
                val videoExtensions = setOf("mp4", "mkv", "mov", "webm")
                // The type comes only from the text after the last dot, lower-cased. For example,
                // ".../out.PNG" gives "png", while a URL with no dot gives "" and matches neither
                // set.
                val extension = state.contentUrl.substringAfterLast('.', "").lowercase()

                // There is no else branch, so an unrecognised extension leaves the box empty,
                // apart from the spinner below.
                when {
                    extension in imageExtensions -> {

                        // The counter forces a new request for the same URL
                        val imageRequest = remember(state.contentUrl, counter) {
                            // Hardware bitmaps are turned off so the result is an ordinary
                            // software bitmap. The decoded size is capped at 1024 pixels on each
                            // side.
                            ImageRequest.Builder(context)
                                .data(state.contentUrl)
                                .allowHardware(false)
                                .crossfade(true)
                                .maxBitmapSize(Size(1024, 1024))
                                .build()
                        }
                        // The three load callbacks are the only way the image's progress reaches
                        // the view model. Each one is sent as its own ResultEvent.
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            fallback = painterResource(id = R.drawable.img_generate_error),
                            onSuccess = { onEvent(ResultEvent.ImageLoadSuccess) },
                            onError = { onEvent(ResultEvent.ImageLoadError) },
                            onLoading = { onEvent(ResultEvent.ImageLoading) },
                            contentScale = ContentScale.Fit
                        )
                    }

                    // This branch does not use counter, so a Reload effect re-requests only
                    // images, not videos.
                    extension in videoExtensions -> {
                        VideoPlayer(
                            url = state.contentUrl,
                            modifier = Modifier.fillMaxSize(),
                            onPlaybackStarted = { onEvent(ResultEvent.VideoLoadSuccess) },
                            onVideoError = { onEvent(ResultEvent.VideoLoadError) }
                        )
                    }
                }
            }

            // Drawn after the media inside the same Box, so the spinner sits centred on top of it.
            // It stays hidden once the screen is navigating out.
            if (state.contentState == ContentState.LOADING && state.isNavigatingOut.not()) {
                CircularProgressIndicator()
            }
        }

        Spacer(Modifier.height(20.dp))

        Row(
            modifier = Modifier.padding(
                start = 12.dp,
                end = 12.dp,
                bottom = 12.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Keyed on onEvent, so the click lambda is rebuilt only when a different handler is
            // passed. ResultScreen passes the same bound reference, which compares equal across
            // recompositions.
            Button(
                onClick = remember(onEvent) { { onEvent(ResultEvent.DownloadClicked) } },
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, ColorPalette.gradientBrush2, RoundedCornerShape(100.dp))
                    .height(40.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = ColorPalette.paletteColor1
                )
            ) {
                Text(
                    stringResource(R.string.download),
                    style = AppTheme.SheetTypography.labelMedium
                        .copy(color = ColorPalette.paletteColor1, fontSize = 12.sp)
                )
            }
            Spacer(Modifier.width(10.dp))
            // Clicks are dropped while isNavigating is true. In ResultScreen that flag is set when
            // a save starts and is never cleared on this screen.
            Button(
                onClick = remember(isNavigating, onEvent) {
                    { if (!isNavigating) onEvent(ResultEvent.ShowReportSheet) }
                },
                modifier = Modifier
                    .weight(1f)
                    .background(
                        brush = ColorPalette.gradientBrush2,
                        shape = RoundedCornerShape(100.dp)
                    )
                    .height(40.dp),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White
                ),

                ) {
                // The label turns gray while content is loading. This changes only its colour; the
                // click is still gated only by isNavigating.
                Text(
                    "Report",
                    style = AppTheme.SheetTypography.labelMedium
                        .copy(
                            color = if (state.contentState == ContentState.LOADING) Color.Gray else Color.White,
                            fontSize = 12.sp
                        )
                )
            }
        }

        // weight(1f) gives the ad container all the vertical space left after the media and
        // buttons.
        NativeAdContainer(
            adIdHigh = "YOUR_HIGH_NATIVE_AD_UNIT_ID",
            adIdNormal = "YOUR_NATIVE_AD_UNIT_ID",
            keyHigh = RemoteConfigKeys.SHOW_RESULT_IMG_VID_HIGH,
            keyNormal = RemoteConfigKeys.SHOW_RESULT_IMG_VID,
            modifier = Modifier.weight(1f),
            preloadKey = "native_ad_result_preload_key",
            loadingLayoutId = null
        )
    }

    // Placed outside the Column, so it does not take part in the column layout. Its visibility,
    // category and feedback text all come from state, and every change is sent back as an event.
    ReportBottomSheet(
        state.showReportSheet,
        state.reportCategory,
        state.reportFeedback,
        { onEvent(ResultEvent.SelectReportCategory(it)) },
        { onEvent(ResultEvent.UpdateReportFeedback(it)) },
        remember(onEvent) { { onEvent(ResultEvent.SubmitReport) } },
        remember(onEvent) { { onEvent(ResultEvent.HideReportSheet) } })
}

/**
 * Connects ResultContent to a Koin-provided DownloadViewModel, which receives url as its
 * parameter. Navigation only happens here, in response to effects: the view model decides when
 * onBack or onOpen runs.
 */
@Composable
fun ResultScreen(
    url: String,
    onBack: () -> Unit,
    onOpen: () -> Unit,
    viewModel: DownloadViewModel = koinViewModel { parametersOf(url) }
) {

    // Each new state emitted by the view model recomposes the screen through this delegate.
    val state by viewModel.readOnlyState.collectAsState()
    val context = LocalContext.current
    // Lives here rather than in the view model, so it survives recomposition but not leaving the
    // screen.
    val isNavigatingState = remember { mutableStateOf(false) }

    // When the requester runs this block, the report button is locked and the view model is asked
    // to save to the gallery.
    val writePermission = rememberWritePermissionRequester {
        isNavigatingState.value = true
        viewModel.handleEvent(ResultEvent.SaveToGallery)
    }

    // Incremented by Reload effects and passed down as counter. Going from 0 to 1, for example,
    // changes the remember key and builds a fresh ImageRequest for the same URL.
    var intValue by remember { mutableIntStateOf(0) }

    // System back is sent to the view model instead of popping directly. Leaving only happens when
    // it answers with NavigateBack.
    BackHandler {
        viewModel.handleEvent(ResultEvent.BackPressed)
    }

    // Keyed on Unit, so collection starts once and runs until the screen leaves composition.
    // Effects emitted while no collector is active are not handled here.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                ResultEffect.NavigateBack -> onBack()
                ResultEffect.OpenNext -> onOpen()
                ResultEffect.RequestWritePermission -> writePermission.request()
                ResultEffect.Reload -> intValue++
                // The plainest share: a web result as its link, a local file as a stream.
                is ResultEffect.Share -> {
                    val url = effect.contentUrl
                    val send = Intent(Intent.ACTION_SEND)
                    // Only http and https URLs are shared as plain text. Any other value is
                    // treated as a local file path.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        send.type = "text/plain"
                        send.putExtra(Intent.EXTRA_TEXT, url)
                    } else {
                        send.type = if (url.substringAfterLast('.', "").lowercase() in setOf("mp4", "mkv", "mov", "webm")) "video/*" else "image/*"
                        // A file:// Uri may not leave the app (FileUriExposedException): the file
                        // goes out as a content:// Uri from the app's FileProvider, readable by the
                        // chosen app.
                        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(url)))
                        // Without this flag, the receiving app could not open the content Uri.
                        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // A null title leaves the chooser's heading to the system.
                    context.startActivity(Intent.createChooser(send, null))
                }
            }
        }
    }

    // Passing viewModel::handleEvent keeps ResultContent unaware of the view model type.
    ResultContent(
        state = state,
        counter = intValue,
        isNavigating = isNavigatingState.value,
        onEvent = viewModel::handleEvent
    )
}
