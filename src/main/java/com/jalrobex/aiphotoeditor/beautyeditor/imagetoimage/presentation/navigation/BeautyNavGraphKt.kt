/*
 * Builds the app's whole navigation graph as one composable: a Navigation 3 back stack of
 * Destination keys, an entry provider that maps each key to its screen, an optional home banner
 * below it and a toast host above it. Each screen gets callbacks that only push, pop or trim
 * entries on the shared backStack, so every screen change goes through that one list. The flow
 * runs from Home or Category or Library through the editors and FakeLoading to Generation, then to
 * Result or Error. One LocalAppState instance collects permission messages and toast events and is
 * handed to every screen through a CompositionLocal.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import android.app.Activity
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.QwenEditingMode
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.convertToQwenEditingMode
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.rememberResultStore
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.decorators.SafePaddingDecorator
import app.language.rememberPermissionRequester
import ads.compose.BannerAdContainer
import app.category.CategoryDetailScreen
import app.theme.SplashOrangeBgColor
import app.welvevan.ImageContentScreen as ImageEditorScreen
import app.errorscreen.ErrorScreen
import app.event.ScreenEvent
import app.event.ToastEvent
import app.event.ToastNotifier
import kotlinx.coroutines.flow.filterIsInstance
import app.generate.FakeLoadingScreen
import app.access.PermissionHelper
import app.generation.screen.GenerationScreen
import app.batch.GenerationMode
import ui.home.HomeScreen
import language.LanguageScreen
import app.events.LibraryScreen
import app.home.BannerAdFailed
import app.home.BannerAdReset
import app.home.BannerAdSuccess
import app.home.MainViewModel
import org.koin.compose.viewmodel.koinViewModel
import app.language.PermissionStatus
import app.content.ResultScreen
import app.setting.SettingScreen
import app.generator.ui.TexToToImageScreen as TextToImageScreen
import app.theme.AppTheme
import resource.LocalAppState
import resource.LocalAppStateKey
import resource.MessageSeverity
import toast.ToastHost

/**
 * The optional arguments pick where the stack starts and whether the gallery permission is checked
 * at once; the view model comes from Koin unless a caller passes one.
 */
@Composable
fun AppNavGraph(
    modifier: Modifier = Modifier,
    viewModel: MainViewModel = koinViewModel(),
    initialRoute: String? = null,
    requestGalleryPermission: Boolean = false,
) {
    // Home is always the bottom entry; only the exact route "image_to_image_prompt" adds the
    // editor in IMAGE_TO_IMAGE_PROMPT mode on top, so back from it lands on Home, while null or
    // any other value starts on Home alone.
    val startRoutes = buildList<Destination> {
        add(Destination.Home)
        if (initialRoute == "image_to_image_prompt") {
            add(Destination.GenerateImageToVideoOrImage(GenerationMode.IMAGE_TO_IMAGE_PROMPT))
        }
    }
    // As with other remember calls, the start entries only matter when the stack is first created;
    // a later change of initialRoute does not rebuild it.
    val backStack = rememberNavBackStack(*startRoutes.toTypedArray())
    // Collected with lifecycle awareness; only the banner block below reads these flags.
    val viewModelState by viewModel.readOnlyState.collectAsStateWithLifecycle()
    // Remembered so the same instance survives recomposition; it is both provided to screens and
    // fed by the effects below.
    val appState = remember { LocalAppState() }

    // The same store instance goes to both the image editor and the Library screen, so the two
    // share whatever it holds.
    val resultStore = rememberResultStore()
    val context = LocalContext.current
    // The requester is used only by the permission effect below, and its result callback does
    // nothing here.
    val galleryPermissionRequester = rememberPermissionRequester {}
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect.
    val onceGrantedMessage = stringResource(R.string.uninstall_library_access_granted)
    // Keyed on the flag, so the check runs again only when the flag changes; with false it returns
    // at once.
    LaunchedEffect(requestGalleryPermission) {
        if (!requestGalleryPermission) return@LaunchedEffect
        // The permission check needs an Activity; any other context skips the check without
        // asking.
        val activity = context as? Activity ?: return@LaunchedEffect
        // A GRANTED status only shows the success message; every other status launches the system
        // request instead.
        when (PermissionHelper.getImagePermissionStatus(activity, true)) {
            PermissionStatus.GRANTED -> appState.showMessage(onceGrantedMessage, MessageSeverity.SUCCESS)
            else -> galleryPermissionRequester.request()
        }
    }

    // Keyed on Unit, so the collector starts once and is cancelled when this composable leaves
    // composition.
    LaunchedEffect(Unit) {
        // Only ToastEvent items pass the filter; each one is shown with its own message and
        // severity.
        ToastNotifier.events.filterIsInstance<ToastEvent>().collect { event -> appState.showToast(event.message, event.severity) }
    }

    AppTheme {
        // Every screen inside reads the same appState through LocalAppStateKey, the instance the
        // effects above write to.
        CompositionLocalProvider(LocalAppStateKey provides appState) {
            Box(modifier) {
                Column(Modifier.matchParentSize()) {
                    // Weight 1f gives the navigation area all height the banner row does not take.
                    // The three transition specs return empty transforms, so push, pop and
                    // predictive back all switch screens instantly. The first two decorators give
                    // each entry its own saved state and ViewModel store.
                    NavDisplay(
                        backStack = backStack,
                        modifier = Modifier.weight(1f),
                        entryDecorators = listOf(
                            rememberSaveableStateHolderNavEntryDecorator<NavKey>(),
                            rememberViewModelStoreNavEntryDecorator<NavKey>(),
                            remember { SafePaddingDecorator<NavKey>() },
                        ),
                        transitionSpec = {
                            ContentTransform(EnterTransition.None, ExitTransition.None, 0f)
                        },
                        popTransitionSpec = {
                            ContentTransform(EnterTransition.None, ExitTransition.None, 0f)
                        },
                        predictivePopTransitionSpec = {
                            ContentTransform(EnterTransition.None, ExitTransition.None, 0f)
                        },
                        entryProvider = entryProvider {
                            // Home, Library, FakeLoading, Generation and Error carry
                            // FULLSCREEN_KEY metadata; the other entries do not. The Library
                            // callback delivers prompt before title and image path, while Library
                            // takes title before prompt, so the arguments are reordered here.
                            entry(Destination.Home, metadata = mapOf("FULLSCREEN_KEY" to true)) {
                                HomeScreen(
                                    viewModel,
                                    { hasJustShownEntryAd ->
                                        backStack.add(Destination.TextToImage(hasJustShownEntryAd = hasJustShownEntryAd))
                                    },
                                    { mode, hasJustShownEntryAd ->
                                        backStack.add(Destination.GenerateImageToVideoOrImage(mode, hasJustShownEntryAd))
                                    },
                                    { backStack.add(Destination.Setting) },
                                    { categoryId, categoryTitle, categoryType ->
                                        backStack.add(Destination.CategoryDetail(categoryId, categoryTitle, categoryType))
                                    },
                                    { mode, styleId, prompt, backgroundImagePath, title, imageLimit, hasJustShownEntryAd ->
                                        backStack.add(
                                            Destination.Library(
                                                mode,
                                                styleId,
                                                title,
                                                prompt,
                                                backgroundImagePath,
                                                imageLimit,
                                                hasJustShownEntryAd
                                            )
                                        )
                                    },
                                )
                            }
                            // Back pops this entry; a Library opened from here always gets
                            // hasJustShownEntryAd true and keeps CategoryDetail beneath it.
                            entry<Destination.CategoryDetail> { detail ->
                                CategoryDetailScreen(
                                    detail.categoryId,
                                    detail.categoryTitle,
                                    detail.categoryType,
                                    { backStack.removeLastOrNull() },
                                    { mode, styleId, prompt, backgroundImagePath, title, imageLimit ->
                                        backStack.add(
                                            Destination.Library(
                                                mode,
                                                styleId,
                                                title,
                                                prompt,
                                                backgroundImagePath,
                                                imageLimit,
                                                true
                                            )
                                        )
                                    },
                                )
                            }
                            // Back pops one entry, the second callback trims to Home, and the
                            // third pushes Generation with text-to-image data and the attempt
                            // counts unchanged.
                            entry<Destination.TextToImage> { key ->
                                TextToImageScreen(
                                    key.sourcePhotoUri,
                                    key.hasJustShownEntryAd,
                                    { backStack.removeLastOrNull() },
                                    {
                                        // Compares by equality with the Home key, so only Home
                                        // entries stay; with Home at the bottom the stack becomes
                                        // just [Home].
                                        backStack.removeAll { it != Destination.Home }
                                    },
                                    { prompt, styleId, sourcePhotoUri, currentAttemptCount, requiredAttemptCount ->
                                        backStack.add(
                                            Destination.Generation(
                                                Destination.Generation.GenerationData.TextToImage(prompt, styleId, sourcePhotoUri),
                                                currentAttemptCount,
                                                requiredAttemptCount
                                            )
                                        )
                                    },
                                )
                            }
                            // The fourth callback routes by mode, and the fifth opens Library with
                            // no style or title and hasJustShownEntryAd true.
                            entry<Destination.GenerateImageToVideoOrImage> { key ->
                                ImageEditorScreen(
                                    resultStore,
                                    key.mode,
                                    key.hasJustShownEntryAd,
                                    { backStack.removeLastOrNull() },
                                    {
                                        backStack.removeAll { it != Destination.Home }
                                    },
                                    { prompt, photoUri, mode, currentAttemptCount, requiredAttemptCount ->
                                        // Branches follow the declaration order of GenerationMode
                                        when (mode.ordinal) {
                                            // Ordinals 0 and 1 go through FakeLoading with no
                                            // style and no background path; a null photo gives an
                                            // empty list, and "x" gives ["x"].
                                            0, 1 -> {
                                                val photoUris = photoUri?.let { listOf(it) } ?: emptyList()
                                                backStack.add(Destination.FakeLoading(mode, null, prompt, photoUris, null))
                                            }
                                            // Ordinal 2 skips FakeLoading and pushes Generation
                                            // straight away; a null photo here still yields a
                                            // one-element list, unlike the branch above.
                                            2 -> {
                                                val data = Destination.Generation.GenerationData.ImageToImage(
                                                    listOf(photoUri ?: ""),
                                                    QwenEditingMode.IMAGE_EDITING,
                                                    null,
                                                    prompt
                                                )
                                                backStack.add(Destination.Generation(data, currentAttemptCount, requiredAttemptCount))
                                            }
                                            // Ordinal 3 also goes straight to Generation, with
                                            // video data, no background path and the fixed model
                                            // string "i2v".
                                            3 -> {
                                                val data = Destination.Generation.GenerationData.ImageToVideo(
                                                    listOf(photoUri ?: ""),
                                                    null,
                                                    "i2v",
                                                    prompt
                                                )
                                                backStack.add(Destination.Generation(data, currentAttemptCount, requiredAttemptCount))
                                            }
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    },
                                    { mode, prompt ->
                                        backStack.add(Destination.Library(mode, null, null, prompt, hasJustShownEntryAd = true))
                                    },
                                )
                            }
                            // FakeLoading receives its mode and prompt as the last two arguments;
                            // back pops one entry and the second callback trims to Home.
                            entry<Destination.FakeLoading>(metadata = mapOf("FULLSCREEN_KEY" to true)) { loading ->
                                FakeLoadingScreen(
                                    loading.styleId,
                                    loading.sourcePhotoUrls,
                                    loading.backgroundImagePath,
                                    { backStack.removeLastOrNull() },
                                    { backStack.removeAll { it != Destination.Home } },
                                    { mode, photoUrls, prompt, currentAttemptCount, requiredAttemptCount, modelType ->
                                        // Branches follow the declaration order of GenerationMode
                                        val data = when (mode.ordinal) {
                                            // Here ordinal 0 means image and 1 means video, unlike
                                            // the editor callback above. A null modelType falls
                                            // back to IMAGE_EDITING, otherwise
                                            // convertToQwenEditingMode maps it.
                                            0 -> Destination.Generation.GenerationData.ImageToImage(
                                                photoUrls,
                                                modelType?.let { convertToQwenEditingMode(it) } ?: QwenEditingMode.IMAGE_EDITING,
                                                loading.backgroundImagePath,
                                                prompt
                                            )
                                            // The video branch uses modelType as given, or "i2v"
                                            // when it is null, and keeps the background path from
                                            // the loading key.
                                            1 -> Destination.Generation.GenerationData.ImageToVideo(
                                                photoUrls,
                                                loading.backgroundImagePath,
                                                modelType ?: "i2v",
                                                prompt
                                            )
                                            else -> Destination.Generation.GenerationData.ImageToImage(
                                                photoUrls,
                                                modelType?.let { convertToQwenEditingMode(it) } ?: QwenEditingMode.IMAGE_EDITING,
                                                loading.backgroundImagePath,
                                                prompt
                                            )
                                        }
                                        // Generation is pushed on top, so FakeLoading stays
                                        // beneath it; the Error retry path depends on finding it
                                        // there.
                                        backStack.add(Destination.Generation(data, currentAttemptCount, requiredAttemptCount))
                                    },
                                    loading.mode,
                                    loading.prompt,
                                )
                            }
                            // The first callback trims the stack and also notifies the view model;
                            // the second only trims to Home.
                            entry<Destination.Result> { key ->
                                ResultScreen(
                                    key.contentUrl,
                                    {
                                        // Home and CategoryDetail survive, so a result reached
                                        // from a category returns to that category. For example,
                                        // [Home, CategoryDetail, Library, FakeLoading, Generation,
                                        // Result] becomes [Home, CategoryDetail].
                                        backStack.removeAll { it !is Destination.Home && it !is Destination.CategoryDetail }
                                        // Posted after the trim so the view model hears of the
                                        // return once the stack already shows it.
                                        viewModel.postEvent(ScreenEvent.BackToHome)
                                    },
                                    { backStack.removeAll { it != Destination.Home } },
                                )
                            }
                            // The style, image limit, mode and background path come from the key;
                            // only the photos, style and prompt come back through the callback.
                            entry<Destination.Library>(metadata = mapOf("FULLSCREEN_KEY" to true)) { key ->
                                LibraryScreen(
                                    resultStore,
                                    { backStack.removeLastOrNull() },
                                    { photoUrls, styleId, prompt ->
                                        if (styleId == null) {
                                            // Without a style nothing is pushed; this returns to
                                            // the screen beneath, which for a Library opened from
                                            // the editor is the editor that shares resultStore.
                                            backStack.removeLastOrNull()
                                        } else {
                                            // The mode and background path come from this Library
                                            // key, while the style, prompt and photos come from
                                            // the user's pick.
                                            backStack.add(
                                                Destination.FakeLoading(
                                                    key.mode,
                                                    styleId,
                                                    prompt,
                                                    photoUrls,
                                                    key.backgroundImagePath
                                                )
                                            )
                                        }
                                    },
                                    key.prompt,
                                    Modifier,
                                    key.styleId,
                                    key.imageLimit,
                                    key.hasJustShownEntryAd,
                                    key.mode,
                                )
                            }
                            // Settings can only push Language or pop itself.
                            entry<Destination.Setting> {
                                SettingScreen(
                                    { backStack.add(Destination.Language) },
                                    { backStack.removeLastOrNull() },
                                )
                            }
                            // Language only pops itself.
                            entry<Destination.Language> {
                                LanguageScreen(
                                    { backStack.removeLastOrNull() },
                                )
                            }
                            // Success pushes Result on top, leaving Generation beneath it; back
                            // pops one entry.
                            entry<Destination.Generation>(metadata = mapOf("FULLSCREEN_KEY" to true)) { key ->
                                GenerationScreen(
                                    key.data,
                                    key.currentAttemptCount,
                                    key.requiredAttemptCount,
                                    { contentUrl -> backStack.add(Destination.Result(contentUrl)) },
                                    { backStack.removeLastOrNull() },
                                    { imageUrl, currentAttemptCount, requiredAttemptCount, data ->
                                        backStack.removeLastOrNull()
                                        // Generation is popped before Error is pushed, so Error
                                        // takes its place and the stack depth stays the same. For
                                        // example, [Home, Library, FakeLoading, Generation]
                                        // becomes [Home, Library, FakeLoading, Error].
                                        backStack.add(Destination.Error(imageUrl, currentAttemptCount, requiredAttemptCount, data))
                                    },
                                )
                            }
                            // The first callback goes back to the input screen, the second retries
                            // and the third restarts generation with the given data.
                            entry<Destination.Error>(metadata = mapOf("FULLSCREEN_KEY" to true)) { key ->
                                ErrorScreen(
                                    key.imageUrl,
                                    key.currentAttemptCount,
                                    key.requiredAttemptCount,
                                    key.generationData,
                                    {
                                        // Keeps Home and the three screens where a generation can
                                        // start, so the user lands back on the editor, text screen
                                        // or category they came from.
                                        backStack.removeAll {
                                            it !is Destination.Home && it !is Destination.TextToImage &&
                                                it !is Destination.GenerateImageToVideoOrImage &&
                                                it !is Destination.CategoryDetail
                                        }
                                        // Posted after trimming, as in the Result entry.
                                        viewModel.postEvent(ScreenEvent.BackToHome)
                                    },
                                    { retried ->
                                        // Go back to the loading screen if it is still on the stack
                                        if (backStack.firstOrNull { it is Destination.FakeLoading } != null && retried) {
                                            // Pops only the Error entry, which reveals the
                                            // FakeLoading beneath it: [Home, Library, FakeLoading,
                                            // Error] becomes [Home, Library, FakeLoading].
                                            backStack.removeLastOrNull()
                                        } else {
                                            // This does the same trim as the first callback, used
                                            // when no FakeLoading exists or retried is false.
                                            backStack.removeAll {
                                                it !is Destination.Home && it !is Destination.TextToImage &&
                                                    it !is Destination.GenerateImageToVideoOrImage &&
                                                    it !is Destination.CategoryDetail
                                            }
                                            // The view model receives the retried flag, whichever
                                            // way this branch was reached.
                                            viewModel.postEvent(ScreenEvent.Retry(retried))
                                        }
                                    },
                                    { data, currentAttemptCount, requiredAttemptCount ->
                                        backStack.removeLastOrNull()
                                        // Error is swapped for a fresh Generation entry with the
                                        // given data and counts, so the stack depth stays the
                                        // same.
                                        backStack.add(Destination.Generation(data, currentAttemptCount, requiredAttemptCount))
                                    },
                                )
                            }
                        },
                    )
                    // Only the top entry counts, so Home under other screens does not count as
                    // being on Home.
                    val isHome = backStack.lastOrNull() is Destination.Home
                    // The banner row is composed only when a banner is enabled, the banner has
                    // not been given up after repeated failures and the user is not premium.
                    // Otherwise it takes no space at all.
                    if ((viewModelState.showHomeBannerHigh || viewModelState.showHomeBanner) &&
                        !viewModelState.bannerGaveUp && !viewModelState.isPurchase
                    ) {
                        // Width divided by 6.4, clamped to 50–90 dp; for example 360 dp gives
                        // 56.25 dp, 300 dp gives 50 dp, and 600 dp gives 90 dp.
                        val bannerHeight = (LocalConfiguration.current.screenWidthDp / 6.4f).coerceIn(50f, 90f).dp
                        // Off Home the row shrinks to zero size instead of leaving composition, so
                        // the ad container stays composed while taking no space; isHome is also
                        // passed to it.
                        val bannerModifier = Modifier
                            .fillMaxWidth()
                            .then(if (isHome) Modifier.height(bannerHeight) else Modifier.size(0.dp))
                        // The box holds both layers, so both share the width and the height chosen
                        // above.
                        Box(bannerModifier) {
                            // Drawn first, so it sits beneath the ad and colors any part of the
                            // row the ad leaves uncovered.
                            Box(
                                Modifier
                                    .matchParentSize()
                                    .background(SplashOrangeBgColor)
                            )
                            // The three callbacks report success, failure and reset back to the
                            // view model, which drives the flags read above.
                            BannerAdContainer(
                                viewModelState.showHomeBannerHigh,
                                viewModelState.showHomeBanner,
                                Modifier.fillMaxWidth(),
                                "banner_ad_home_preload_key",
                                0L,
                                isHome,
                                viewModelState.hasInternet,
                                viewModelState.bannerMaxConsecutiveFails,
                                viewModelState.bannerConsecutiveFailCount,
                                viewModelState.bannerHasEverSucceeded,
                                { viewModel.handleEvent(BannerAdSuccess.INSTANCE) },
                                { viewModel.handleEvent(BannerAdFailed.INSTANCE) },
                                { viewModel.handleEvent(BannerAdReset.INSTANCE) },
                            )
                        }
                    }
                }
                // Placed in the outer Box after the Column, so toasts draw over both the screens
                // and the banner, pinned to the top and kept clear of the system bars.
                ToastHost(
                    Modifier
                        .align(Alignment.TopCenter)
                        .systemBarsPadding()
                )
            }
        }
    }
}
