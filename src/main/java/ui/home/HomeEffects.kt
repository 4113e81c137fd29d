package ui.home

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager2
import app.batch.GenerationMode
import app.language.PermissionRequester
import app.permission.MediaCategory
import com.google.android.play.core.review.ReviewManagerFactory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import com.velririo.billing.ui.VslBillingActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The interstitial shown before the photo picker opens for a style. */
internal val STYLE_INTER_KEY = "YOUR_AD_UNIT_ID_1" to "YOUR_AD_UNIT_ID_2"

/** The interstitial shown before a feature (text-to-image, the prompt editor) opens. */
internal val FEATURE_INTER_KEY = "YOUR_AD_UNIT_ID_3" to "YOUR_AD_UNIT_ID_4"

/** The interstitial shown before Home changes tab. */
internal val NAV_INTER_KEY = "YOUR_AD_UNIT_ID_5" to "YOUR_AD_UNIT_ID_6"

/**
 * Loads Home's three interstitials side by side, each only when its remote-config switches allow
 * it (a loaded or loading one is left alone).
 */
suspend fun interstitialFlow(inter: InterstitialAdManager2, activity: Activity?) = coroutineScope {
    val host = WeakReference<Activity>(activity)
    launch {
        inter.loadAdWhenReady(host, STYLE_INTER_KEY.first, STYLE_INTER_KEY.second,
            RemoteConfigKeys.SHOW_INTER_STYLE_HIGH, RemoteConfigKeys.SHOW_INTER_STYLE)
    }
    launch {
        inter.loadAdWhenReady(host, FEATURE_INTER_KEY.first, FEATURE_INTER_KEY.second,
            RemoteConfigKeys.ENABLE_HOME_INTERSTITIAL_HIGH, RemoteConfigKeys.SHOW_INTER_FEATURE)
    }
    launch {
        inter.loadAdWhenReady(host, NAV_INTER_KEY.first, NAV_INTER_KEY.second,
            RemoteConfigKeys.SHOW_INTER_NAV_HIGH, RemoteConfigKeys.SHOW_INTER_NAV)
    }
}

/**
 * Each time Home is started again (back from another screen or the background), the interstitials
 * used up meanwhile are loaded again.
 */
fun LifecycleStartStopEffectScope.lifecycleStartedEffect(
    inter: InterstitialAdManager2,
    viewModel: HomeViewModel,
    state: HomeState,
    activity: ComponentActivity?,
): LifecycleStopOrDisposeEffectResult {
    val job = lifecycleScope.launch { interstitialFlow(inter, activity) }
    return onStopOrDispose { job.cancel() }
}

/** Asks the store for the in-app review flow ahead of time, so the rate dialog can start it at once. */
fun inAppReview(context: Context) {
    ReviewManagerFactory.create(context).requestReviewFlow()
}

/**
 * The gallery may be read: the style interstitial shows (unless one already showed on the way to
 * the gallery), then the photo picker opens for the chosen style.
 */
fun actionLoad(
    scope: CoroutineScope,
    inter: InterstitialAdManager2,
    activity: ComponentActivity?,
    owner: LifecycleOwner,
    viewModel: HomeViewModel,
    state: HomeState,
) {
    scope.launch {
        Log.d("HomeScreen", "show ads on gallery request")
        // The selection is read when the permission is granted, not when the screen was built.
        val selection = viewModel.uiState.value.styleSelection
        if (viewModel.paywallShown || activity == null) {
            viewModel.sendEvent(OpenLibrary(selection, false))
            return@launch
        }
        inter.showWhenStarted(
            activity, owner, STYLE_INTER_KEY,
            {
                viewModel.paywallShown = true
                Log.d("HomeScreen", "gallery on next action of ads")
                viewModel.sendEvent(OpenLibrary(selection, true))
            },
            {},
            { viewModel.sendEvent(OpenLibrary(selection, false)) },
        )
    }
}

/**
 * Carries out what Home's view model asks for: tab changes and feature screens behind their
 * interstitials, the gallery permission for a style, the paywall, and the plain navigations.
 */
@Suppress("LongParameterList")
suspend fun collectStyleEvents(
    viewModel: HomeViewModel,
    context: Context,
    scope: CoroutineScope,
    owner: LifecycleOwner,
    inter: InterstitialAdManager2,
    activity: ComponentActivity?,
    galleryPermission: PermissionRequester,
    onNavigateToTextToImage: (hasJustShownEntryAd: Boolean) -> Unit,
    onNavigateToGenerate: (mode: GenerationMode, hasJustShownEntryAd: Boolean) -> Unit,
    onNavigateToSetting: () -> Unit,
    onNavigateToCategoryDetail: (categoryId: String, categoryTitle: String, categoryType: MediaCategory) -> Unit,
    onNavigateToLibrary: (
        mode: GenerationMode,
        styleId: String?,
        prompt: String?,
        backgroundImagePath: String?,
        title: String?,
        imageLimit: Int,
        hasJustShownEntryAd: Boolean,
    ) -> Unit,
) {
    // Without an activity no interstitial can show, so the fallback runs straight away.
    suspend fun showInter(key: Pair<String, String>, afterAd: () -> Unit, withoutAd: () -> Unit) {
        if (activity == null) withoutAd() else inter.showWhenStarted(activity, owner, key, afterAd, {}, withoutAd)
    }
    viewModel.eventFlow.collect { action ->
        when (action) {
            is ShowInterNav -> showInter(
                NAV_INTER_KEY,
                { NavigateTabAction(viewModel, action, 0).invoke() },
                { NavigateTabAction(viewModel, action, 1).invoke() },
            )
            is NavigateToGenerateWithPrompt -> showInter(
                FEATURE_INTER_KEY,
                { ToggleFavoriteAction(onNavigateToGenerate, action, 0).invoke() },
                { ToggleFavoriteAction(onNavigateToGenerate, action, 1).invoke() },
            )
            NavigateToTextToImage -> showInter(
                FEATURE_INTER_KEY,
                { onNavigateToTextToImage(true) },
                { onNavigateToTextToImage(false) },
            )
            ShowInterStyle -> galleryPermission.request()
            is OpenLibrary -> with(action.selection) {
                onNavigateToLibrary(generateType, styleId, stylePrompt, styleBackgroundUrl, styleMode, imageLimit, action.hasJustShownEntryAd)
            }
            NavigateToPremium -> VslBillingActivity.start(context, "style_click")
            NavigateToSetting -> onNavigateToSetting()
            is NavigateToCategoryDetail ->
                onNavigateToCategoryDetail(action.categoryId, action.categoryTitle, action.categoryType)
        }
    }
}
