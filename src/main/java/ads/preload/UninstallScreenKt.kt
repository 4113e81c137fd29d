/*
 * Shows the uninstall-reason screen in Jetpack Compose and routes its taps through a Koin-provided
 * ReasonViewModel. UninstallScreen is the stateful entry point. It collects the view model's
 * state, starts one interstitial ad load, and listens for one-off UninstallEffect values. Each
 * effect opens the reason prompt, calls onClose or finishes the host activity.
 * UninstallScreenContent holds no state and turns each button tap into an UninstallEvent passed to
 * onEvent, so the on-screen actions all go through the view model first. The system back gesture
 * and the UiBack effect share one finishing lambda.
 */
@file:JvmName("UninstallScreenKt")

package ads.preload

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.uninstall.UninstallEffect
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.uninstall.UninstallEvent
import app.theme.AppTheme
import app.theme.ColorPalette
import app.events.AdsEvent
import app.ui.button.ActionButton
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import app.uninstall.reason.ads.ReasonState
import app.uninstall.reason.ads.ReasonViewModel
import ads.compose.BeautyNativeAds
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Must be hosted by a ComponentActivity. onClose runs only when the view model emits
 * UiNavigationAtMain, and the default view model is resolved through Koin.
 */
@Composable
fun UninstallScreen(
    onClose: () -> Unit,
    viewModel: ReasonViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // Hard cast: this throws if the composition is not hosted by a ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    val interstitialAdManager = AdsEvent.rememberInterstitialAdManager()
    // Lifecycle-aware collection pauses reading the state flow while the host is below STARTED and
    // resumes when it returns.
    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the ad load starts once when the screen enters composition and is not
    // repeated on recomposition. This screen only requests the load.
    LaunchedEffect(Unit) {
        interstitialAdManager.loadAd(context, activity)
    }
    // Keyed on context, so the lambda is rebuilt only when the context changes. The as? cast means
    // a context that is not itself an Activity, such as a wrapper, makes back do nothing.
    val back: () -> Unit = remember(context) {
        {
            (context as? Activity)?.finish()
        }
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels a handler that is still suspended when the next effect arrives.
        // The collector lives for as long as the screen stays in composition.
        viewModel.uiEffect.collectLatest {
            when (it) {
                is UninstallEffect.UiUninstall -> {
                    // Passes the effect's title, message and permission flag to chooseReason, with
                    // back as the finishing action.
                    chooseReason(context, it.title, it.message, back, it.requestGalleryPermission)
                }

                is UninstallEffect.UiNavigationAtMain -> {
                    onClose.invoke()
                }

                is UninstallEffect.UiBack -> {
                    back()
                }
            }
        }
    }

    // Keyed on back, and back changes only with context, so BackHandler gets the same lambda
    // across recompositions.
    val back1: () -> Unit = remember(back) {
        {
            back()
        }
    }
    // System back finishes the activity directly without telling the view model. The on-screen
    // back icon sends UninstallEvent.Back instead.
    BackHandler(onBack = back1)
    UninstallScreenContent(
        reason = state,
        onEvent = viewModel::handleEvent
    )
}

/**
 * Stateless layout with a back row at the top, a weighted scrolling middle column and a native ad
 * at the bottom. Every tap only calls onEvent.
 */
@Composable
fun UninstallScreenContent(
    reason: ReasonState,
    modifier: Modifier = Modifier,
    onEvent: (UninstallEvent) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.paletteColor17),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back_uninstall),
                contentDescription = "Back",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable { onEvent(UninstallEvent.Back) },
                tint = ColorPalette.paletteColor18
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(12.dp))
            Image(
                painter = painterResource(R.drawable.img_uninstall),
                contentDescription = null,
                modifier = Modifier.size(180.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.uninstall_title),
                style = AppTheme.SheetTypography.titleMedium.copy(
                    color = ColorPalette.paletteColor20,
                    fontWeight = FontWeight.SemiBold
                ),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.uninstall_description),
                style = AppTheme.SheetTypography.bodySmall.copy(
                    color = ColorPalette.paletteColor18,
                ),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(32.dp))


            // Reload, AccessFullStorage and TryAgain each map to exactly one event, and the view
            // model decides any follow-up.
            ActionButton(
                title = stringResource(R.string.uninstall_description_reload_bt),
                subTitle = stringResource(R.string.uninstall_title_reload_bt),
                onClick = onClickRefush@{
                    onEvent(UninstallEvent.Reload)
                },
            )
            Spacer(Modifier.height(8.dp))
            ActionButton(
                title = stringResource(R.string.uninstall_description_access_bt),
                subTitle = stringResource(R.string.uninstall_title_access_bt),
                onClick = onClickAccessFullStorage@{
                    onEvent(UninstallEvent.AccessFullStorage)
                }
            )
            Spacer(Modifier.height(8.dp))
            ActionButton(
                title = stringResource(R.string.uninstall_description_try_againt_bt),
                subTitle = stringResource(R.string.uninstall_title_try_again_bt),
                onClick = onClickReTryAgain@{
                    onEvent(UninstallEvent.TryAgain)
                }
            )
            Spacer(Modifier.height(20.dp))

            // clip comes before background, so the fill gets rounded corners. clickable comes
            // after the vertical padding, so the tap target is the inner area and not the 12dp
            // bands above and below the text.
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(ColorPalette.paletteColor1)
                    .padding(vertical = 12.dp)
                    .clickable(onClick = onClickUninstall@{
                        onEvent(UninstallEvent.DontUninstall)
                    }),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.uninstall_title_don_uninstall_bt),
                    style = AppTheme.SheetTypography.labelLarge.copy(
                        color = ColorPalette.paletteColor19,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }


            Spacer(Modifier.height(12.dp))
            // clip and border share the same 8dp rounded shape, so the tinted fill and the 1dp
            // outline line up. The fill is a fixed color at 10% alpha rather than a palette entry.
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        width = 1.dp,
                        color = ColorPalette.paletteColor1,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .background(Color(0xFFF87BA6).copy(alpha = 0.1f))
                    .padding(vertical = 12.dp)
                    .clickable(onClick = onClick@{
                        // The tap is only a request. This composable does nothing beyond calling
                        // onEvent.
                        onEvent(UninstallEvent.Uninstall)

                    }),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.uninstall_title_uninstall_bt),
                    style = AppTheme.SheetTypography.labelLarge.copy(
                        color = ColorPalette.paletteColor1,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            Spacer(Modifier.height(16.dp))
        }
        // This sits outside the scrolling column, so the ad stays pinned at the bottom while the
        // middle scrolls. The container receives a high and a normal ad unit, each paired with its
        // own remote config key, plus separate layouts for the loaded ad and the loading
        // placeholder.
        BeautyNativeAds.NativeAdContainer(
            adIdNormal = "YOUR_AD_UNIT_ID_1",
            adIdHigh = "YOUR_AD_UNIT_ID_2",
            keyHigh = RemoteConfigKeys.SHOW_NATIVE_REASON_UNINSTALL_HIGH,
            keyNormal = RemoteConfigKeys.SHOW_NATIVE_REASON_UNINSTALL,
            layoutId = R.layout.layout_ad_native_uninstall,
            loadingLayoutId = R.layout.layout_loading_native_splash_2,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
