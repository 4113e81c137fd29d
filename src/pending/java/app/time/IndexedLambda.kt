package app.time

import android.content.ContentResolver
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.datastore.DataStoreDelegateKt
import androidx.datastore.core.DataStore
import androidx.media3.ui.PlayerView
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.AiPhotoVideoDatabase
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ThumbnailBannerDao
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ResultStore
import com.elrino.rates.feedback.adapter.MediaAdapter
import com.elrino.rates.launcher.RequestForResultManager
import com.elrino.rates.model.ItemMedia
import com.velririo.billing.utils.VslBillingUtils
import app.di.AppDefinitions
import app.di.DataDefinitions
import app.di.FactoryDefinitions
import app.preferences.AppPreferences
import app.preferences.RemoteConfigCache
import app.work.WorkScheduler
import app.cache.MediaCache
import app.domain.AppRepository
import app.domain.DownloadRepository
import app.calendar.GenerationRepository
import app.domain.HistoryRepository
import app.domain.ImageToImageRepository
import app.domain.ImageToVideoRepository
import app.domain.ResultRepository
import app.domain.StyleRepository
import app.domain.TextToImageStyleRepository
import app.domain.ThumbnailBannerRepository
import app.data.ImageToImageRepositoryImpl
import app.data.ImageToVideoRepositoryImpl
import app.data.TextToImageStyleRepositoryImpl
import app.data.ThumbnailBannerRepositoryImpl
import app.data.UserRepository
import app.usecase.CheckGenerationStatusUseCase
import app.usecase.ClearCacheUseCase
import app.usecase.DeleteResultUseCase
import app.usecase.DownloadMediaUseCase
import app.usecase.GenerateImageUseCase
import app.usecase.GenerateVideoUseCase
import app.usecase.GetHistoryUseCase
import app.usecase.GetRemoteConfigUseCase
import app.usecase.GetResultsUseCase
import app.usecase.GetStyleCategoriesUseCase
import app.usecase.GetStylesUseCase
import app.usecase.GetThumbnailBannersUseCase
import app.usecase.GetUserCreditsUseCase
import app.usecase.ImageToVideoUseCase
import app.usecase.SaveResultUseCase
import app.usecase.SaveToGalleryUseCase
import app.usecase.ShareMediaUseCase
import app.usecase.TextToImageUseCase
import app.usecase.UpdateResultUseCase
import app.usecase.UploadImageUseCase
import app.home.HomeViewModel
import app.generate.FakeLoadingViewModel
import app.result.ResultViewModel
import app.home.MainViewModel
import app.generator.ui.ImageGenerateViewModel
import app.category.StyleViewModel
import app.welvevan.ImageEditorViewModel
import app.errorscreen.ErrorViewModel
import app.generation.GenerationViewModel
import app.events.ImageSelectionViewModel
import app.content.DownloadViewModel
import app.history.HistoryViewModel
import app.video.ImageToVideoViewModel
import app.aiart.AiArtViewModel
import app.settings.SettingsViewModel
import app.premium.PremiumViewModel
import app.ads.events.TextToImageState
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.text.StringsKt
import mi.d
import mi.g_2
import org.koin.androidx.fragment.koin.KoinApplicationExtKt
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import rh.c0_2
import rh.z_2
import w3.c_2
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig

/**
 * A single Function1 whose behaviour is chosen by index. Each branch casts arg to the type it
 * expects, so a mismatched argument throws ClassCastException instead of returning null.
 */
class IndexedLambda(val index: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                val str = arg as Char
                // Returns a Boolean that is true only for the colon character.
                return str == ':'
            }
            1 -> {
                // Same predicate as index 0.
                val str = arg as Char
                return str == ':'
            }
            2 -> {
                val str = arg as Char
                // Only ASCII digits match. Characters such as Arabic-Indic digits, which
                // Char.isDigit() accepts, return false.
                return str in '0'..'9'
            }
            3 -> {
                val module = arg as Module
                // Both definitions produce a DataStore, so the name is the only thing that tells
                // them apart. A lookup must pass the same qualifier string to get the right store.
                module.single(named("aiphotovideo_preferences"), definition = DataDefinitions(0) as Definition<DataStore<*>>)
                module.single(named("aiphotovideo_remote_config_cache"), definition = DataDefinitions(1) as Definition<DataStore<*>>)
                module.single(named("worker_scope"), definition = DataDefinitions(2) as Definition<c0_2>)
                // single keeps one instance per Koin container. It is created on first lookup, not
                // when the module loads.
                module.single(definition = DataDefinitions(3) as Definition<AppPreferences>)
                module.single(definition = DataDefinitions(4) as Definition<RemoteConfigCache>)
                module.single(definition = DataDefinitions(5) as Definition<WorkScheduler>)
                return Unit
            }
            4 -> {
                val module = arg as Module
                // Koin resolves definitions lazily at lookup time, so the DAOs can be declared
                // before the database they come from. Order within the module does not matter.
                module.single(definition = DataDefinitions(12) as Definition<ImageToImageDao>)
                module.single(definition = DataDefinitions(17) as Definition<ImageToVideoDao>)
                module.single(definition = DataDefinitions(18) as Definition<TextToImageStyleDao>)
                module.single(definition = DataDefinitions(19) as Definition<ThumbnailBannerDao>)
                module.single(definition = DataDefinitions(6) as Definition<AiPhotoVideoDatabase>)
                module.single(definition = DataDefinitions(7) as Definition<MediaCache>)
                module.single(definition = DataDefinitions(8) as Definition<ResultRepository>)
                module.single(definition = DataDefinitions(9) as Definition<AppRepository>)
                // bind makes this one singleton resolvable both as the Impl class and as the
                // interface. Both lookups return the same instance.
                module.single(definition = AppDefinitions(0) as Definition<ImageToImageRepositoryImpl>)
                    .bind(ImageToImageRepository::class)
                module.single(definition = DataDefinitions(10) as Definition<StyleRepository>)
                module.single(definition = DataDefinitions(11) as Definition<UserRepository>)
                // This is the only unqualified File definition here, so any unqualified request
                // for File receives this instance.
                module.single(definition = DataDefinitions(13) as Definition<File>)
                module.single(definition = AppDefinitions(1) as Definition<ImageToVideoRepositoryImpl>)
                    .bind(ImageToVideoRepository::class)
                module.single(definition = AppDefinitions(2) as Definition<TextToImageStyleRepositoryImpl>)
                    .bind(TextToImageStyleRepository::class)
                module.single(definition = AppDefinitions(3) as Definition<ThumbnailBannerRepositoryImpl>)
                    .bind(ThumbnailBannerRepository::class)
                module.single(definition = DataDefinitions(14) as Definition<GenerationRepository>)
                module.single(definition = DataDefinitions(15) as Definition<HistoryRepository>)
                module.single(definition = DataDefinitions(16) as Definition<DownloadRepository>)
                return Unit
            }
            5 -> {
                val module = arg as Module
                module.single(definition = DataDefinitions(20) as Definition<ContentResolver>)
                return Unit
            }
            6 -> {
                val module = arg as Module
                module.single(definition = DataDefinitions(21) as Definition<d>)
                module.single(definition = DataDefinitions(22) as Definition<HttpClient>)
                return Unit
            }
            7 -> {
                val builder = arg as g_2
                builder.c = true
                builder.d = true
                builder.e = true
                return Unit
            }
            8 -> {
                val config = arg as LoggingConfig
                // BODY is the most verbose level. Request and response headers and full bodies are
                // all logged.
                config.level = LogLevel.BODY
                return Unit
            }
            9 -> {
                val module = arg as Module
                // factory builds a new instance on every resolution, unlike the single definitions
                // above, so no state is shared between callers.
                module.factory(definition = FactoryDefinitions(5) as Definition<GenerateImageUseCase>)
                module.factory(definition = DataDefinitions(26) as Definition<GenerateVideoUseCase>)
                module.factory(definition = DataDefinitions(27) as Definition<GetStylesUseCase>)
                module.factory(definition = DataDefinitions(28) as Definition<GetStyleCategoriesUseCase>)
                module.factory(definition = DataDefinitions(29) as Definition<SaveResultUseCase>)
                module.factory(definition = FactoryDefinitions(0) as Definition<DeleteResultUseCase>)
                module.factory(definition = FactoryDefinitions(1) as Definition<GetResultsUseCase>)
                module.factory(definition = FactoryDefinitions(2) as Definition<DownloadMediaUseCase>)
                module.factory(definition = FactoryDefinitions(3) as Definition<UploadImageUseCase>)
                module.factory(definition = FactoryDefinitions(4) as Definition<CheckGenerationStatusUseCase>)
                module.factory(definition = FactoryDefinitions(6) as Definition<GetThumbnailBannersUseCase>)
                module.factory(definition = FactoryDefinitions(7) as Definition<GetRemoteConfigUseCase>)
                module.factory(definition = FactoryDefinitions(8) as Definition<UpdateResultUseCase>)
                module.factory(definition = FactoryDefinitions(9) as Definition<GetHistoryUseCase>)
                module.factory(definition = FactoryDefinitions(10) as Definition<TextToImageUseCase>)
                module.factory(definition = FactoryDefinitions(11) as Definition<ImageToVideoUseCase>)
                module.factory(definition = FactoryDefinitions(12) as Definition<SaveToGalleryUseCase>)
                module.factory(definition = DataDefinitions(23) as Definition<GetUserCreditsUseCase>)
                module.factory(definition = DataDefinitions(24) as Definition<ClearCacheUseCase>)
                module.factory(definition = DataDefinitions(25) as Definition<ShareMediaUseCase>)
                return Unit
            }
            10 -> {
                val module = arg as Module
                // Declared with factory, so Koin keeps no instance itself. Any retention across
                // configuration changes depends on the caller's ViewModel store.
                module.factory(definition = FactoryDefinitions(13) as Definition<HomeViewModel>)
                module.factory(definition = FactoryDefinitions(14) as Definition<FakeLoadingViewModel>)
                module.factory(definition = FactoryDefinitions(15) as Definition<ResultViewModel>)
                module.factory(definition = AppDefinitions(6) as Definition<MainViewModel>).onOptions()
                module.factory(definition = FactoryDefinitions(16) as Definition<ImageGenerateViewModel>)
                module.factory(definition = FactoryDefinitions(17) as Definition<StyleViewModel>)
                module.factory(definition = AppDefinitions(7) as Definition<ImageEditorViewModel>).onOptions()
                module.factory(definition = AppDefinitions(8) as Definition<ErrorViewModel>).onOptions()
                module.factory(definition = AppDefinitions(9) as Definition<GenerationViewModel>).onOptions()
                module.factory(definition = AppDefinitions(10) as Definition<ImageSelectionViewModel>).onOptions()
                module.factory(definition = AppDefinitions(11) as Definition<DownloadViewModel>).onOptions()
                module.factory(definition = AppDefinitions(12) as Definition<HistoryViewModel>).onOptions()
                module.factory(definition = AppDefinitions(13) as Definition<ImageToVideoViewModel>).onOptions()
                module.factory(definition = AppDefinitions(14) as Definition<AiArtViewModel>).onOptions()
                module.factory(definition = AppDefinitions(4) as Definition<SettingsViewModel>).onOptions()
                module.factory(definition = AppDefinitions(5) as Definition<PremiumViewModel>).onOptions()
                return Unit
            }

            11 -> {
                val scope = arg as ContentDrawScope
                scope.drawContent()
                // Dim the content with a half-transparent black overlay
                scope.drawRect(Color.Black.copy(alpha = 0.5f))
                return Unit
            }

            12 -> {
                val scope = arg as ContentDrawScope
                // Content is drawn first so the rect lands on top. Swapping the two calls would
                // hide the overlay under the content.
                scope.drawContent()
                scope.drawRect(Color.Black.copy(alpha = 0.5f))
                return Unit
            }

            13 -> {
                // The cast checks only that arg is a Map. Because of erasure, its keys and values
                // are not type-checked here.
                return ResultStore.fromMap(arg as Map<*, *>)
            }

            14 -> {
                val element = arg as CoroutineContext.Element
                // as? returns null instead of throwing when the element is of any other type.
                return element as? z_2
            }

            15 -> {
                return MediaAdapter.mediaKey(arg as ItemMedia)
            }

            16 -> {
                // arg is passed on uncast, so this branch accepts any value, including null.
                return RequestForResultManager.handleResult(arg)
            }
            17 -> {
                return DataStoreDelegateKt.b(arg as Context)
            }

            18 -> {
                return DataStoreDelegateKt.a(arg as Context)
            }

            19 -> {
                val value = arg as c_2
                // Returns the argument unchanged once the cast has checked its type.
                return value
            }

            20 -> {
                val state = arg as TextToImageState
                // Because of &&, a premium user gets isOnPremium = false and the placement check
                // is never evaluated. Example: isPremiumUser = true gives false, while
                // isPremiumUser = false gives the check's result. copy leaves every other field
                // unchanged.
                return state.copy(
                    isOnPremium = !state.isPremiumUser && StringsKt.H(
                        VslBillingUtils.payWallPlacement,
                        "generate_click",
                        false
                    )
                )
            }

            21 -> {
                val view = arg as PlayerView
                // Setting the player to null detaches it from the view. It does not release the
                // player, which stays usable elsewhere.
                view.player = null
                return Unit
            }

            22 -> {
                arg as AnimatedContentTransitionScope<*>
                // No enter or exit animation and a null sizeTransform mean the content swaps
                // instantly and the container jumps straight to the new size.
                return ContentTransform(EnterTransition.None, ExitTransition.None, sizeTransform = null)
            }
            23 -> {
                // Same transform as index 22.
                arg as AnimatedContentTransitionScope<*>
                return ContentTransform(EnterTransition.None, ExitTransition.None, sizeTransform = null)
            }
            24 -> {
                return KoinApplicationExtKt.b(arg as Module)
            }
            25 -> {
                val context = arg as Context
                val root = FrameLayout(context)
                // Passing root with attachToRoot = false lets root's FrameLayout supply the
                // layout-params type during inflation without adding the view. Passing true would
                // attach it here, and the addView below would then throw IllegalStateException
                // because the view already has a parent.
                val shimmerView = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_banner, root, false)
                // These MATCH_PARENT params replace whatever sizes the inflated layout declared,
                // so the shimmer always fills the frame.
                root.addView(shimmerView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
                return root
            }
            else -> {
                // Reached for every index not listed above, including negatives and anything above
                // 25. It builds the same view as index 25.
                val context = arg as Context
                val root = FrameLayout(context)
                val shimmerView = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_banner, root, false)
                root.addView(shimmerView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
                return root
            }
        }
    }
}
