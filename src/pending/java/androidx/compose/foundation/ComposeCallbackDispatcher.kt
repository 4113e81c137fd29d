/*
 * Turns many different four-value calls into one one-argument Kotlin function. Each instance is
 * built with three captured values and a case number. When invoked, it casts the captures and the
 * incoming argument to the types that case expects and returns whatever the selected target
 * returns. Cases 0 to 15 and the default branch hand off directly to library functions. Cases 16
 * to 18 carry their own logic, one binding a navigation handler to a state and two filling a lazy
 * grid from paging items. The captures and case number are fixed at construction, and no state is
 * kept between calls.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import androidx.paging.MutableCombinedLoadStateCollection
import androidx.paging.compose.LazyPagingItems
import coil3.compose.AsyncImagePainter
import coil3.compose.internal.UtilsKt
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder
import com.velririo.ads.compose.native_.NativeAdUiConfig
import com.velririo.ads.compose.native_.NativeAdCallback
import com.velririo.ads.compose.native_.UpdateNativeAdViewListener
import com.velririo.ads.compose.native_.registerAdListenerEffect
import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.http.content.OutgoingContent
import kotlin.jvm.internal.o0
import kotlin.jvm.internal.p0_2
import org.koin.compose.KoinApplication_androidKt
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.KoinConfiguration
import app.scene.state.SceneStateHolder
import app.scene.state.NavigationEventHandler
import dispatch.NavigationEventDispatcher
import disposal.NavigationEventRegistration
import app.ui.library.PagingKeyMapper
import app.ui.library.LibraryGridItemContent
import ui.home.LambdaDispatcher
import coroutines.CoroutineScope

/**
 * One-argument callback that forwards its three captured values and the argument
 * to the function selected by [caseIndex].
 */
class ComposeCallbackDispatcher(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * The branch depends only on caseIndex, so one instance always runs the same case, and any
     * value outside 0 to 18, such as 19 or -1, falls to the default Koin branch. Every cast is
     * checked when it runs, so a capture of the wrong class, or a null cast to a non-null type,
     * throws before the target is reached. Only the third capture of case 14 is cast as nullable.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> BasicTooltipKt.c(
            firstCapture as String,
            secondCapture as CoroutineScope,
            thirdCapture as BasicTooltipState,
            p1 as SemanticsPropertyReceiver,
        )

        // Cases 1 and 2 use the same four types but in different capture slots: here the list
        // comes first, while in case 2 the measure context does, so captures must be supplied in
        // the order their case expects.
        1 -> LazyStaggeredGridMeasureKt.a(
            firstCapture as List<*>,
            secondCapture as LazyStaggeredGridMeasureContext,
            thirdCapture as LazyLayoutMeasureScope,
            p1 as Placeable.PlacementScope,
        )

        2 -> LazyStaggeredGridMeasureKt.c(
            firstCapture as LazyStaggeredGridMeasureContext,
            secondCapture as ArrayList<*>,
            thirdCapture as LazyLayoutMeasureScope,
            p1 as Placeable.PlacementScope,
        )

        // Cases 3 and 4 both take the selection state second and an Offset as the argument; they
        // differ in the first and third captures, which are o0 here and zero-argument functions in
        // case 4.
        3 -> TextFieldSelectionState.l(
            firstCapture as o0,
            secondCapture as TextFieldSelectionState,
            thirdCapture as o0,
            p1 as Offset,
        )

        4 -> TextFieldSelectionStateKt.a(
            firstCapture as () -> Unit,
            secondCapture as TextFieldSelectionState,
            thirdCapture as () -> Unit,
            p1 as Offset,
        )

        5 -> TextFieldSelectionState_androidKt.d(
            firstCapture as TextFieldSelectionState,
            secondCapture as CoroutineScope,
            thirdCapture as Context,
            p1 as TextContextMenuBuilderScope,
        )

        // The invocation argument must be a Throwable here; any other value makes the cast throw.
        6 -> SimpleActor.a(
            firstCapture as (Any?) -> Unit,
            secondCapture as SimpleActor<*>,
            thirdCapture as (Any?, Any?) -> Any?,
            p1 as Throwable,
        )

        // This is the one case that forwards the argument without a cast, so any value, null
        // included, reaches the target.
        7 -> Transformations.a(
            firstCapture as (Any?) -> Any?,
            secondCapture as p0_2,
            thirdCapture as MediatorLiveData<*>,
            p1,
        )

        // Cases 8 to 10 all take a LifecycleOwner first and a DisposableEffectScope as the
        // argument, and are told apart only by the second and third captures and the target
        // called.
        8 -> LifecycleEffectKt.o(
            firstCapture as LifecycleOwner,
            secondCapture as Lifecycle.Event,
            thirdCapture as State<*>,
            p1 as DisposableEffectScope,
        )

        9 -> LifecycleEffectKt.p(
            firstCapture as LifecycleOwner,
            secondCapture as LifecycleStartStopEffectScope,
            thirdCapture as (Any?) -> Any?,
            p1 as DisposableEffectScope,
        )

        10 -> LifecycleEffectKt.l(
            firstCapture as LifecycleOwner,
            secondCapture as LifecycleResumePauseEffectScope,
            thirdCapture as (Any?) -> Any?,
            p1 as DisposableEffectScope,
        )

        11 -> MutableCombinedLoadStateCollection.a(
            firstCapture as MutableCombinedLoadStateCollection,
            secondCapture as LoadStates,
            thirdCapture as LoadStates,
            p1 as CombinedLoadStates,
        )

        // Cases 12 and 13 both receive an AsyncImagePainter.State; case 12 captures three
        // Painters, case 13 three one-argument functions.
        12 -> UtilsKt.a(
            firstCapture as Painter,
            secondCapture as Painter,
            thirdCapture as Painter,
            p1 as AsyncImagePainter.State,
        )

        13 -> UtilsKt.b(
            firstCapture as (Any?) -> Any?,
            secondCapture as (Any?) -> Any?,
            thirdCapture as (Any?) -> Any?,
            p1 as AsyncImagePainter.State,
        )

        // The only case whose third capture may be null, because the cast is to a nullable type.
        14 -> registerAdListenerEffect(
            firstCapture as NativeAdUiConfig,
            secondCapture as NativeAdCallback,
            thirdCapture as UpdateNativeAdViewListener?,
            p1 as DisposableEffectScope,
        )

        // The argument must be a String; the two function captures are passed through unchanged.
        15 -> HttpCacheKt.a(
            firstCapture as OutgoingContent,
            secondCapture as (Any?) -> Any?,
            thirdCapture as (Any?) -> Any?,
            p1 as String,
        )

        16 -> {
            val owner = firstCapture as SceneStateHolder
            val callback = secondCapture as NavigationEventHandler
            val dispatcher = thirdCapture as NavigationEventDispatcher
            val scope = p1 as DisposableEffectScope

            // A state may be bound to only one handler at a time.
            if (owner.owner == null) {
                // The state is claimed before the handler is registered with the dispatcher, so
                // any later call for the same state sees a non-null owner and takes the error
                // branch.
                owner.owner = callback
                NavigationEventDispatcher.register(dispatcher, callback)
                // This registration, carrying the handler and the state, is the value invoke
                // returns for this case.
                NavigationEventRegistration(2, callback, owner)
            } else {
                // In this branch nothing is registered and the case throws instead of yielding a
                // registration. The message names both the state and the handler.
                error(
                    androidx.media3.exoplayer.source.chunk.a.k(
                        "NavigationEventState '",
                        owner,
                        "' is already registered with a NavigationEventHandler '",
                        callback,
                        "'.",
                    )
                )
            }
        }

        17 -> {
            val lazyItems = firstCapture as LazyPagingItems<*>
            val folder = secondCapture as ImageFolder
            val onFolderClick = thirdCapture as (ImageFolder) -> Unit
            val scope = p1 as LazyGridScope

            // One leading grid item comes before the paged cells, built from the same paging
            // items, folder and click handler; with key, span and content type left null, the grid
            // uses its defaults for it.
            scope.item(
                contentType = null,
                key = null,
                span = null,
                content = composableLambdaInstance(
                    key = 2129169686,
                    tracked = true,
                    block = androidx.compose.material3.carousel.a(lazyItems, folder, onFolderClick, 2),
                ),
            )
            // One cell per item the paging list currently reports, so an itemCount of 40 gives 41
            // grid entries counting the leading item. Keys come from PagingKeyMapper over the same
            // paging items, and the content builder receives the folder as its last value.
            scope.items(
                count = lazyItems.itemCount,
                key = PagingKeyMapper(lazyItems, 0),
                itemContent = composableLambdaInstance(
                    key = 822262735,
                    tracked = true,
                    block = LibraryGridItemContent(lazyItems, onFolderClick, 0, folder),
                ),
            )
            // Filling the grid scope produces no value, so this case yields Unit explicitly as the
            // result of invoke.
            Unit
        }

        18 -> {
            val lazyItems = firstCapture as LazyPagingItems<*>
            val selectedIds = secondCapture as Set<*>
            val onMediaClick = thirdCapture as (Any?) -> Unit
            val scope = p1 as LazyGridScope

            // Unlike case 17 there is no leading item, so an itemCount of 40 gives exactly 40
            // cells. A content type is supplied, and the content builder gets the selected set
            // where case 17 passes a folder. Both the key mapper and the builder get 1 instead of
            // 0.
            scope.items(
                count = lazyItems.itemCount,
                key = PagingKeyMapper(lazyItems, 1),
                span = null,
                contentType = LambdaDispatcher(25),
                itemContent = composableLambdaInstance(
                    key = -945671204,
                    tracked = true,
                    block = LibraryGridItemContent(lazyItems, onMediaClick, 1, selectedIds),
                ),
            )
            Unit
        }

        else -> KoinApplication_androidKt.a(
            firstCapture as Context,
            secondCapture as Level,
            thirdCapture as KoinConfiguration,
            p1 as KoinApplication,
        )
    }
}
