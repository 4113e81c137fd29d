package app.di

import android.app.Application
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
import app.calendar.NavigationHolder
import app.calendar.ReasonHolder
import app.calendar.ScreenHolder
import app.calendar.PreferenceHolder
import app.calendar.ResultHolder
import app.data.AccountStore
import app.data.ApiClient
import app.data.LocalStore
import app.ads.AppDownloadRepository
import app.setting.ModeStore
import app.language.LanguageSource
import app.ui.home.HomeViewModel
import app.uninstall.reason.ads.ReasonViewModel
import app.startup.AppStartupManager
import app.preload.PreloadManager
import app.belnolin.FlowCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.io.File

/**
 * The parameters holder is unused, and any type above 13 builds a PreloadManager.
 */
class AppDefinitions(private val type: Int) : Function2<Scope, ParametersHolder, Any> {
  override operator fun invoke(p1: Scope, p2: ParametersHolder): Any = when(type) {
    // Resolved by type only; DataDefinitions type 20 yields the contentResolver.
    0 -> StyleDataSource(p1.get<ContentResolver>())
    1 -> TextToImageService2()
    // Both services take the File bound by type; DataDefinitions type 13 yields cacheDir.
    2 -> AiServiceRepository(p1.get<File>())
    3 -> QwenImageService(p1.get<File>())
    4 -> ReasonViewModel()
    5 -> FlowCollector()
    6 -> AppStartupManager(p1.get<Application>(), p1.get<ApiClient>(), p1.get<LocalStore>())
    // Both unqualified get<String>() calls make the identical request, so argument order alone
    // separates them.
    7 -> StyleViewModel(p1.get<AccountStore>(), p1.get<String>(), p1.get<String>(),
        p1.get<MediaCategory>())
    8 -> MainViewModel(p1.get<LocalStore>(), p1.get<DataSourceHolder>(),
        p1.get<ApiClient>(), p1.get<AppDownloadRepository>())
    9 -> HomeViewModel(p1.get<AccountStore>(), p1.get<AppDownloadRepository>(),
        p1.get<ApiClient>())
    10 -> LanguageSource(p1.get<LocalStore>())
    11 -> ModeStore()
    // The two get<Int>() calls make the identical request too.
    12 -> GenerationViewModel(p1.get<Destination.Generation.GenerationData>(), p1.get<Int>(), p1.get<Int>(),
        p1.get<ResultHolder>(), p1.get<ScreenHolder>(), p1.get<PreferenceHolder>(),
        p1.get<NavigationHolder>(), p1.get<ReasonHolder>(), p1.get<ApiClient>())
    13 -> ErrorViewModel(p1.get<String>(), p1.get<Int>(), p1.get<Int>(),
        p1.get<Destination.Generation.GenerationData>())
    else -> PreloadManager()
  }
}
