/*
 * Maps an integer kind, fixed at construction, to a newly built object for a Koin definition.
 * invoke switches on that kind, takes shared dependencies from the Koin scope with get, and takes
 * per-call arguments from the ParametersHolder. Kinds 0 to 3 build the style source and the AI
 * services, and kinds 4 and 7 to 13 build view models and a mode store. Each call constructs a
 * fresh instance.
 */
package app.di

import android.content.ContentResolver
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination
import app.errorscreen.ErrorViewModel
import app.generation.screen.GenerationViewModel
import app.home.MainViewModel
import app.ai.generate.AiServiceRepository
import app.ai.generate.QwenImageService
import app.ai.generate.StyleDataSource
import app.ai.generate.TextToImageService2
import app.category.StyleViewModel
import app.permission.MediaCategory
import app.calendar.DataSourceHolder
import app.calendar.AdModalComponents
import app.calendar.ContentState
import app.calendar.Generator
import app.calendar.NavigateBack
import app.calendar.NeedSheetLambdas
import app.data.AccountStore
import app.data.ApiClient
import app.data.LocalStore
import app.download.AppDownloadRepository
import app.setting.ModeStore
import language.LanguageViewModel
import ui.home.HomeViewModel
import app.uninstall.reason.ads.ReasonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.io.File

/**
 * Screen arguments come from the parameters holder by position; any other type has no definition.
 */
class AppDefinitions(private val type: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * p1 is the scope used to look up dependencies and p2 holds the arguments supplied at injection
   * time; a get with no matching definition or argument throws rather than yielding null, and
   * kinds not listed here, such as 5 and 6, reach the else branch.
   */
  override operator fun invoke(p1: Scope, p2: ParametersHolder): Any = when(type) {
    // The ContentResolver is the kind that DataDefinitions builds as kind 20 from the Android
    // context.
    0 -> StyleDataSource(p1.get<ContentResolver>())
    1 -> TextToImageService2()
    // Both AI services take the File bound in the scope; DataDefinitions kind 13 supplies the
    // app's cacheDir as a File.
    2 -> AiServiceRepository(p1.get<File>())
    3 -> QwenImageService(p1.get<File>())
    4 -> ReasonViewModel()
    // The category id and title are both Strings, so they are taken by position.
    7 -> StyleViewModel(p1.get<AccountStore>(), p2.get<String>(0), p2.get<String>(1),
        p2.get<MediaCategory>(2))
    8 -> MainViewModel(p1.get<LocalStore>(), p1.get<DataSourceHolder>(),
        p1.get<ApiClient>(), p1.get<AppDownloadRepository>())
    9 -> HomeViewModel(p1.get<AccountStore>(), p1.get<AppDownloadRepository>(),
        p1.get<ApiClient>())
    10 -> LanguageViewModel(p1.get<LocalStore>())
    11 -> ModeStore()
    // The two attempt counts are both Ints, so they are taken by position too.
    12 -> GenerationViewModel(p2.get<Destination.Generation.GenerationData>(0), p2.get<Int>(1), p2.get<Int>(2),
        p1.get<Generator>(), p1.get<ContentState>(), p1.get<AdModalComponents>(),
        p1.get<NeedSheetLambdas>(), p1.get<NavigateBack>(), p1.get<ApiClient>())
    // ErrorViewModel takes four positional arguments: a String at 0, two Ints at 1 and 2, and the
    // generation data at 3, so callers must pass them in exactly that order.
    13 -> ErrorViewModel(p2.get<String>(0), p2.get<Int>(1), p2.get<Int>(2),
        p2.get<Destination.Generation.GenerationData>(3))
    else -> error("no definition of kind $type")
  }
}
