/*
 * Maps a numeric index to one of many small one-argument behaviours and runs it through a single
 * callable object. The behaviours include character tests, Koin module setup, JSON and HTTP
 * logging options, Compose draw, state and transition lambdas, and building an Android placeholder
 * view. The index is fixed at construction and each call to invoke runs the same branch. The
 * caller must pass an argument of the type that branch casts to. A wrong type throws
 * ClassCastException before any work is done.
 */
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
import app.di.ServiceFactory
import app.ads.InterstitialAdManager2
import app.ads.RewardAdSource
import app.ai.generate.AiServiceRepository
import app.ai.generate.DailyQuotaManager
import app.ai.generate.DataStoreRepository
import app.ai.generate.QwenImageService
import app.ai.generate.RemoteConfigRepository
import app.ai.generate.ReportRepository
import app.ai.generate.StyleDataSource
import app.ai.generate.StyleRepositories
import app.ai.generate.TextToImageService2
import app.calendar.ActionHolder
import app.calendar.AdModalComponents
import app.calendar.AltImageFlowProvider
import app.calendar.ConfigKeyStore
import app.calendar.ContentState
import app.calendar.DailyLimitRepository
import app.calendar.DataSourceHolder
import app.calendar.Generator
import app.calendar.ImageFlowProvider
import app.calendar.NavigateBack
import app.calendar.NeedSheetLambdas
import app.calendar.SettingsStore
import app.calendar.VideoActionHolder
import app.data.AccountStore
import app.data.ApiClient
import app.data.DataSource
import app.data.LocalStore
import app.data.RemoteConfigSource
import app.download.AppDownloadRepository
import app.setting.ModeStore
import app.uninstall.reason.ads.ReasonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import language.LanguageViewModel
import viewmodel.AppViewModel
import org.koin.core.module.dsl.viewModel
import repository.AiServiceContract
import ui.home.HomeViewModel
import app.home.MainViewModel
import app.category.StyleViewModel
import app.errorscreen.ErrorViewModel
import app.generation.screen.GenerationViewModel
import app.content.DownloadViewModel
import app.generate.FakeLoadingViewModel
import app.generator.ui.ImageGenerateViewModel
import app.welvevan.ImageEditorViewModel
import app.events.ImageSelectionViewModel
import app.calendar.GenerationRepository
import app.ads.events.TextToImageState
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig

/**
 * One class stands in for many lambdas: each instance carries only its index, and all of the type
 * checking happens inside invoke.
 */
class IndexedLambda(val index: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Indexes with no branch of their own, such as 17, 18, 19, 24 or anything above 25, fall
        // through to else and are treated as a Context.
        when (index) {
            0 -> {
                // Indexes 0 and 1 run the same test: the argument must be a Char, and the result
                // is true only for a colon.
                val str = arg as Char
                return str == ':'
            }
            1 -> {
                val str = arg as Char
                return str == ':'
            }
            2 -> {
                val str = arg as Char
                // The range covers only the ASCII digits '0' to '9', so other Unicode digits give
                // false. For example, '7' gives true and 'a' gives false.
                return str in '0'..'9'
            }
            3 -> {
                val module = arg as Module
                // Both DataStore singletons share one type, so the named qualifier is the only
                // thing that tells them apart. A lookup has to use the exact same string to get
                // the right store.
                module.single(named("aiphotovideo_preferences"), definition = DataDefinitions(0) as Definition<DataStore<*>>)
                module.single(named("aiphotovideo_remote_config_cache"), definition = DataDefinitions(1) as Definition<DataStore<*>>)
                // The coroutine scope is also qualified, so an unqualified request for
                // CoroutineScope will not find this singleton.
                module.single(named("worker_scope"), definition = DataDefinitions(2) as Definition<CoroutineScope>)
                return Unit
            }
            4 -> {
                val module = arg as Module
                // Singles are created lazily on first lookup. Registering the DAOs before the
                // database they likely depend on therefore does not affect construction order.
                module.single(definition = DataDefinitions(12) as Definition<ImageToImageDao>)
                module.single(definition = DataDefinitions(17) as Definition<ImageToVideoDao>)
                module.single(definition = DataDefinitions(18) as Definition<TextToImageStyleDao>)
                module.single(definition = DataDefinitions(19) as Definition<ThumbnailBannerDao>)
                module.single(definition = DataDefinitions(6) as Definition<AiPhotoVideoDatabase>)
                // bind makes this one singleton resolvable both as the class and as the
                // interface. Both lookups return the same instance.
                module.single(definition = DataDefinitions(9) as Definition<StyleRepositories>)
                    .bind(AccountStore::class)
                module.single(definition = AppDefinitions(0) as Definition<StyleDataSource>)
                // As with the binding above, one RemoteConfigRepository instance is returned
                // whether a caller asks for it or for ApiClient.
                module.single(definition = DataDefinitions(10) as Definition<RemoteConfigRepository>)
                    .bind(ApiClient::class)
                // This File is registered with no qualifier, so it is the only File this module
                // can hand out by type.
                module.single(definition = DataDefinitions(13) as Definition<File>)
                module.single(definition = AppDefinitions(1) as Definition<TextToImageService2>)
                module.single(definition = AppDefinitions(2) as Definition<AiServiceRepository>)
                    .bind(AiServiceContract::class)
                module.single(definition = AppDefinitions(3) as Definition<QwenImageService>)
                module.single(definition = DataDefinitions(14) as Definition<DataStoreRepository>)
                    .bind(LocalStore::class)
                module.single(definition = DataDefinitions(15) as Definition<ReportRepository>)
                    .bind(RemoteConfigSource::class)
                // The last four bindings each pair a concrete class with a second type under one
                // shared instance.
                module.single(definition = DataDefinitions(16) as Definition<DailyQuotaManager>)
                    .bind(DataSource::class)
                return Unit
            }
            5 -> {
                val module = arg as Module
                // The ContentResolver is held as a singleton, so every consumer receives the same
                // object from this definition.
                module.single(definition = DataDefinitions(20) as Definition<ContentResolver>)
                return Unit
            }
            6 -> {
                val module = arg as Module
                // The Json and HttpClient singletons are registered next to each other. Indexes 7
                // and 8 hold the JSON and logging option blocks that a builder can apply to them.
                module.single(definition = DataDefinitions(21) as Definition<Json>)
                module.single(definition = DataDefinitions(22) as Definition<HttpClient>)
                return Unit
            }
            7 -> {
                val builder = arg as JsonBuilder
                // Unknown keys in the input are skipped instead of failing decoding. Lenient mode
                // also accepts relaxed syntax such as unquoted strings.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                // This allows maps with non-primitive keys, which are then encoded as arrays of
                // key and value pairs.
                builder.allowStructuredMapKeys = true
                return Unit
            }
            8 -> {
                val config = arg as LoggingConfig
                // BODY logs request and response lines, headers and full bodies, which is the most
                // detailed Ktor logging level.
                config.level = LogLevel.BODY
                return Unit
            }
            9 -> {
                val module = arg as Module
                // The first three definitions are singletons. Everything after them is a factory,
                // so each lookup builds a new instance.
                module.single(definition = DataDefinitions(3) as Definition<RewardAdSource>)
                module.single(definition = DataDefinitions(4) as Definition<InterstitialAdManager2>)
                module.single(definition = DataDefinitions(5) as Definition<AppDownloadRepository>)
                module.factory(definition = DataDefinitions(23) as Definition<ActionHolder>)
                module.factory(definition = DataDefinitions(24) as Definition<VideoActionHolder>)
                module.factory(definition = DataDefinitions(25) as Definition<SettingsStore>)
                // Each of these factories hands construction to ServiceFactory with a fixed
                // number. It passes the resolving scope as this, along with the ParametersHolder,
                // so values a caller supplies with parametersOf reach the constructor.
                module.factory(definition = { params -> ServiceFactory(3)(this, params) as GenerationRepository })
                module.factory(definition = { params -> ServiceFactory(6)(this, params) as ImageFlowProvider })
                module.factory(definition = { params -> ServiceFactory(7)(this, params) as AltImageFlowProvider })
                module.factory(definition = { params -> ServiceFactory(8)(this, params) as NavigateBack })
                module.factory(definition = { params -> ServiceFactory(9)(this, params) as NeedSheetLambdas })
                module.factory(definition = { params -> ServiceFactory(10)(this, params) as DataSourceHolder })
                module.factory(definition = { params -> ServiceFactory(11)(this, params) as DailyLimitRepository })
                module.factory(definition = { params -> ServiceFactory(12)(this, params) as ConfigKeyStore })
                // Each get() here is resolved by the constructor's parameter type, so that type
                // must already be registered or resolution fails at lookup time.
                module.factory { Generator(get()) }
                module.factory { ContentState(get()) }
                module.factory { AdModalComponents(get()) }
                return Unit
            }
            10 -> {
                val module = arg as Module
                // The viewModel definitions tie each instance to the ViewModelStoreOwner that asks
                // for it, rather than to the container as a singleton.
                module.viewModel(definition = AppDefinitions(9) as Definition<HomeViewModel>)
                module.viewModel(definition = AppDefinitions(8) as Definition<MainViewModel>)
                module.viewModel(definition = AppDefinitions(7) as Definition<StyleViewModel>)
                module.viewModel(definition = AppDefinitions(13) as Definition<ErrorViewModel>)
                module.viewModel(definition = AppDefinitions(12) as Definition<GenerationViewModel>)
                module.viewModel(definition = AppDefinitions(4) as Definition<ReasonViewModel>)
                module.viewModel(definition = AppDefinitions(10) as Definition<LanguageViewModel>)
                module.viewModel(definition = AppDefinitions(11) as Definition<ModeStore>)
                // AppViewModel needs three dependencies, each looked up by its parameter type when
                // the view model is created.
                module.viewModel { AppViewModel(get(), get(), get()) }
                // As in the factories above, these view models take caller-supplied parameters
                // through ServiceFactory.
                module.viewModel(definition = { params -> ServiceFactory(15)(this, params) as DownloadViewModel })
                module.viewModel(definition = { params -> ServiceFactory(13)(this, params) as ImageGenerateViewModel })
                module.viewModel(definition = { params -> ServiceFactory(14)(this, params) as FakeLoadingViewModel })
                module.viewModel(definition = { params -> ServiceFactory(16)(this, params) as ImageEditorViewModel })
                module.viewModel(definition = { params -> ServiceFactory(17)(this, params) as ImageSelectionViewModel })
                return Unit
            }

            11 -> {
                val scope = arg as ContentDrawScope
                // drawContent has to run first. The rectangle is then drawn over the content, and
                // swapping the two calls would hide the overlay behind it.
                scope.drawContent()
                // Dim the content with a half-transparent black overlay
                scope.drawRect(Color.Black.copy(alpha = 0.5f))
                return Unit
            }

            12 -> {
                val scope = arg as ContentDrawScope
                scope.drawContent()
                // This is the same dimming as index 11: the content is drawn first, then a black
                // rectangle at half alpha covers the full draw area.
                scope.drawRect(Color.Black.copy(alpha = 0.5f))
                return Unit
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                return ResultStore.saver.restore(arg as Map<Any, Any?>)
            }

            14 -> {
                val element = arg as CoroutineContext.Element
                // The result is the element itself when it is a Job and null for any other context
                // element.
                return element as? Job
            }

            15 -> {
                return MediaAdapter.mediaKey(arg as ItemMedia)
            }

            16 -> {
                return RequestForResultManager.handleResult(arg)
            }
            20 -> {
                val state = arg as TextToImageState
                // The premium button shows only when the user is not premium and the paywall
                // placement text contains "generate_click" with case respected. For example, a
                // non-premium user with placement "home,generate_click" gets true, and a premium
                // user gets false whatever the placement says.
                return state.copy(
                    isShowGeneratePremiumButton = !state.isPremiumUser && VslBillingUtils.payWallPlacement.contains(
                        "generate_click",
                        false
                    )
                )
            }

            21 -> {
                val view = arg as PlayerView
                // Setting the player to null detaches it from the view, so the view stops
                // rendering it and no longer holds a reference to it.
                view.player = null
                return Unit
            }

            22 -> {
                arg as AnimatedContentTransitionScope<*>
                // The cast only checks the receiver type. The returned transform has no enter or
                // exit animation and no size animation, so content swaps at once.
                return ContentTransform(EnterTransition.None, ExitTransition.None, sizeTransform = null)
            }
            23 -> {
                arg as AnimatedContentTransitionScope<*>
                return ContentTransform(EnterTransition.None, ExitTransition.None, sizeTransform = null)
            }
            25 -> {
                val context = arg as Context
                val root = FrameLayout(context)
                // The view is inflated against root with attachToRoot false, so its XML layout
                // params are resolved for a FrameLayout but it is not added yet. The explicit
                // addView that follows sets MATCH_PARENT in both directions.
                val shimmerView = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_banner, root, false)
                root.addView(shimmerView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
                return root
            }
            else -> {
                // The fallback builds the same shimmer banner container as index 25, wrapped in a
                // fresh FrameLayout on every call.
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
