
/*
 * Builds Koin-managed objects and a few small callbacks from one two-argument callable whose index
 * selects the case. Definition cases take the Koin Scope as the first argument and, for view
 * models, a ParametersHolder as the second, resolving every collaborator from the scope on each
 * call. The other cases save a ResultStore through its saver, return a Boolean, combine coroutine
 * contexts, format context elements as text, or forward to SuggestionAdapter.b. Indices without a
 * case of their own run the context fold at the end.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import app.welvevan.ImageEditorViewModel
import app.ai.generate.RemoteConfigRepository
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.TextToImageStyleDao
import app.batch.GenerationMode
import app.calendar.ActionHolder
import app.calendar.AltImageFlowProvider
import app.calendar.ConfigKeyStore
import app.calendar.DailyLimitRepository
import app.calendar.DataSourceHolder
import app.calendar.GenerationRepository
import app.calendar.ImageFlowProvider
import app.calendar.VideoActionHolder
import app.ai.generate.StyleDataSource
import app.calendar.NavigateBack
import app.calendar.NeedSheetLambdas
import app.calendar.SettingsStore
import app.content.DownloadViewModel
import app.data.ApiClient
import app.data.DataSource
import app.download.AppDownloadRepository
import app.events.ImageSelectionViewModel
import app.generate.FakeLoadingViewModel
import app.generator.ui.ImageGenerateViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ResultStore
import com.elrino.rates.feedback.adapter.SuggestionAdapter
import com.elrino.rates.model.ItemSuggestion
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Each index is a separate lambda: Koin definitions, a saver, composable content or coroutine-context folds.
class ServiceFactory(val index: Int) : (Any?, Any?) -> Any? {

    /**
     * Each case casts its arguments directly, so passing the wrong pair for an index throws
     * ClassCastException instead of returning null.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            3 -> {
                val scope = first as Scope
                return GenerationRepository(scope.get<TextToImageStyleDao>(), scope.get<ApiClient>())
            }
            // Cases 6 to 10 each wrap the DataSource resolved from the scope; whether they share
            // one instance depends on how DataSource is registered.
            6 -> {
                val scope = first as Scope
                val dataSource = scope.get<DataSource>()
                return ImageFlowProvider(dataSource)
            }
            7 -> {
                val scope = first as Scope
                val dataSource = scope.get<DataSource>()
                return AltImageFlowProvider(dataSource)
            }
            8 -> {
                val scope = first as Scope
                val dataSource = scope.get<DataSource>()
                return NavigateBack(dataSource)
            }
            9 -> {
                val scope = first as Scope
                val dataSource = scope.get<DataSource>()
                return NeedSheetLambdas(dataSource)
            }
            10 -> {
                val scope = first as Scope
                val dataSource = scope.get<DataSource>()
                return DataSourceHolder(dataSource)
            }
            // Cases 11 and 12 depend only on the ApiClient; the view-model cases below resolve
            // both results, so those types must be registered in the same scope or scope.get
            // throws.
            11 -> {
                val scope = first as Scope
                val apiClient = scope.get<ApiClient>()
                return DailyLimitRepository(apiClient)
            }
            12 -> {
                val scope = first as Scope
                val apiClient = scope.get<ApiClient>()
                return ConfigKeyStore(apiClient)
            }
            13 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // getOrNull finds the first parameter of type String rather than reading a fixed
                // position, so calling with no String parameter yields null instead of an error.
                val argument = holder.getOrNull<String>(String::class)
                val generationRepository = scope.get<GenerationRepository>()
                val apiClient = scope.get<ApiClient>()
                val imageFlowProvider = scope.get<ImageFlowProvider>()
                val dailyLimitRepository = scope.get<DailyLimitRepository>()
                return ImageGenerateViewModel(argument, generationRepository, apiClient, imageFlowProvider, dailyLimitRepository)
            }
            14 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // elementAt reads position 0, so the caller must supply the mode first; with no
                // parameters at all, Koin throws instead of returning null.
                val mode = holder.elementAt<GenerationMode>(0, GenerationMode::class)
                // Found by type, so parametersOf(mode, "x") gives "x" here and parametersOf(mode)
                // gives null.
                val template = holder.getOrNull<String>(String::class)
                val actionHolder = scope.get<ActionHolder>()
                val videoActionHolder = scope.get<VideoActionHolder>()
                val apiClient = scope.get<ApiClient>()
                val imageFlowProvider = scope.get<ImageFlowProvider>()
                val altImageFlowProvider = scope.get<AltImageFlowProvider>()
                return FakeLoadingViewModel(mode, template, actionHolder, videoActionHolder, apiClient, imageFlowProvider, altImageFlowProvider)
            }
            15 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // Unlike the optional String of cases 13 and 14, the download version is required
                // at position 0.
                val currentDownloadVersion = holder.elementAt<String>(0, String::class)
                val appDownloadRepository = scope.get<AppDownloadRepository>()
                val settingsStore = scope.get<SettingsStore>()
                return DownloadViewModel(currentDownloadVersion, appDownloadRepository, settingsStore)
            }
            16 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val mode = holder.elementAt<GenerationMode>(0, GenerationMode::class)
                // The value named apiClient is a RemoteConfigRepository; it is passed second,
                // right after the mode.
                val apiClient = scope.get<RemoteConfigRepository>()
                val imageFlowProvider = scope.get<ImageFlowProvider>()
                val altImageFlowProvider = scope.get<AltImageFlowProvider>()
                val dailyLimitRepository = scope.get<DailyLimitRepository>()
                val configKeyStore = scope.get<ConfigKeyStore>()
                return ImageEditorViewModel(mode, apiClient, imageFlowProvider, altImageFlowProvider, dailyLimitRepository, configKeyStore)
            }
            17 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The order is fixed: mode at 0, the image limit as an Int at 1.
                val mode = holder.elementAt<GenerationMode>(0, GenerationMode::class)
                val imageLimit = holder.elementAt<Int>(1, Int::class)
                val styleDataSource = scope.get<StyleDataSource>()
                val imageFlowProvider = scope.get<ImageFlowProvider>()
                val altImageFlowProvider = scope.get<AltImageFlowProvider>()
                val dailyLimitRepository = scope.get<DailyLimitRepository>()
                val configKeyStore = scope.get<ConfigKeyStore>()
                // The constructor takes the scoped services first and the two caller parameters
                // last, the reverse of the order they are read in.
                return ImageSelectionViewModel(
                    styleDataSource,
                    imageFlowProvider, altImageFlowProvider, dailyLimitRepository, configKeyStore,
                    mode, imageLimit
                )
            }
            // The ResultStore is converted by ResultStore.saver inside the given SaverScope, and
            // whatever that saver produces is returned.
            18 -> return with(ResultStore.saver) { (first as SaverScope).save(second as ResultStore) }
            // Returns the first argument as a Boolean and ignores the second.
            19 -> return first as Boolean
            // Cases 20 and 21 use the standard plus, which replaces any element with the same key
            // and keeps the interceptor last.
            20 -> return (first as CoroutineContext) + (second as CoroutineContext.Element)
            21 -> return (first as CoroutineContext) + (second as CoroutineContext.Element)
            // Casts the arguments to ItemSuggestion and Int, forwards them to SuggestionAdapter.b
            // and returns its result.
            25 -> return SuggestionAdapter.b(first as ItemSuggestion, second as Int)
            // Folds elements into one string: from an empty accumulator, elements A then B give
            // "A, B" with no leading separator.
            28 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
            else -> {
                // Example: acc holding Job and a dispatcher plus a new name element gives Job,
                // then name, then dispatcher, since the interceptor is pulled out and re-added
                // last.
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Same folding as CoroutineContext.plus: keeps the interceptor last.
                val removed = acc.minusKey(element.key)
                // If the element replaced the only entry, or acc was empty, the element alone is
                // the result.
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = removed[ContinuationInterceptor]
                // With no interceptor present, the element is simply appended.
                if (interceptor == null) {
                    return removed + element
                }
                val left = removed.minusKey(ContinuationInterceptor)
                // When the interceptor was the only remaining entry, the result is just the
                // element followed by the interceptor.
                return if (left === EmptyCoroutineContext) {
                    element + interceptor
                } else {
                    left + element + interceptor
                }
            }
        }
    }
}
