/*
 * Lets one class stand in for many single-argument lambdas. The integer chosen at construction
 * selects a branch, and that branch casts receiver, captured and the incoming argument to the
 * types it needs before delegating or building a result. The three fields are set once and never
 * changed, so a given instance always runs the same branch. Whoever creates an instance must pair
 * the case number with values of the matching types, because a mismatch only shows up as a failed
 * cast when invoke runs. The branches range from database inserts and ad callbacks to navigation
 * registration, serial descriptors and view construction.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R
import androidx.navigation3.runtime.NavBackStack

import app.category.ItemGetter
import app.compose.NativeUninstallAdConfig
import db.Connection
import events.EventDispatcher
import handlers.HandlerScheduler

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.TextToImageStyleEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ThumbnailBannerResponseEntity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.handleNavigationResult
import com.elrino.rates.RateAppDialog
import com.elrino.rates.model.RateResult
import com.applovin.mediation.MaxError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.common.util.concurrent.y_2
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.appopenad.AdmobAppOpenLoadCallback
import com.velririo.ads.ads.appopenad.AppOpenListener
import com.velririo.ads.ads.appopenad.AppOpenListenerManager
import com.velririo.ads.compose.banner.BannerAdCallback
import com.velririo.ads.compose.banner.BannerAdUiConfig
import com.velririo.ads.compose.banner.invokeRegisterListenerLambda
import com.velririo.ads.compose.native_.NativeShimmerRender
import com.velririo.ads.helper.banner.adapter.admob.BannerAdmobAdapter
import com.velririo.ads.helper.banner.adapter.admob.BannerAdmobLoadHandler
import com.velririo.ads.helper.banner.adapter.max.BannerMaxLoadHandler
import com.velririo.billing.ui.screen.constrainSpreadRow
import com.velririo.tutorial.core.ads.appopenad.AdmobTutorialAppOpenLoadHandler

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader

import kotlinx.serialization.KSerializer

import kotlin.jvm.internal.n0

import language.LanguageItemContent
import language.LanguageListFooter
import language.LanguageState

import layout.LayoutReference
import layout.LayoutScope

import navigation.NavigationCallback
import navigation.NavigationEventRegistration
import navigation.NavigationInput

import okhttp3.internal.cache.DiskLruCache

import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.mp.KoinPlatform

import serial.DescriptorBuilder
import state.SavedStateConfig
import app.home.MainViewModel

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

/** Single-argument callback that picks its behaviour by [switching_field] and uses two captured values. */
class LambdaDispatcher(
    val switching_field: Int,
    val receiver: Any?,
    val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * Whatever the selected call returns becomes the result, and branches that only perform side
     * effects return Unit. Any value that does not match the cast for its branch throws instead of
     * being skipped, and so does a null where a non-null type is expected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (switching_field) {
            // Cases 0 to 2 take the database Connection as the argument and forward the DAO
            // instance together with the entity or list to be written.
            0 -> TextToImageStyleDao_Impl.`insertStyle$lambda$1`(receiver as TextToImageStyleDao_Impl, captured as TextToImageStyleEntity, arg as Connection)
            1 -> TextToImageStyleDao_Impl.`insertAll$lambda$0`(receiver as TextToImageStyleDao_Impl, captured as List<TextToImageStyleEntity>, arg as Connection)
            2 -> ThumbnailBannerDao_Impl.insertBanner(receiver as ThumbnailBannerDao_Impl, captured as ThumbnailBannerResponseEntity, arg as Connection)
            // The argument is cast to a nullable Boolean, so a null argument is passed through to
            // the callee unchanged.
            3 -> handleNavigationResult(receiver as NavBackStack, captured as MainViewModel, arg as Boolean?)
            4 -> RateAppDialog.onRateResult(receiver as Function2<*, *, *>, captured as RateAppDialog, arg as RateResult)
            5 -> AdmobAppOpenLoadCallback.notifyAdLoaded(receiver as AppOpenAd, captured as AppOpenListenerManager, arg as AppOpenListener)
            6 -> invokeRegisterListenerLambda(receiver as BannerAdUiConfig, captured as BannerAdCallback, arg as DisposableEffectScope)
            7 -> BannerAdmobLoadHandler.notifyLoadFailed(receiver as BannerAdmobAdapter.AdmobRequest, captured as LoadAdError, arg as AdEventCallback)
            8 -> BannerMaxLoadHandler.notifyLoadFailed(receiver as String, captured as MaxError, arg as AdEventCallback)
            9 -> AdmobTutorialAppOpenLoadHandler.notifyAdLoaded(
                receiver as AppOpenAd,
                captured as com.velririo.tutorial.core.ads.appopenad.AppOpenListenerManager,
                arg as com.velririo.tutorial.core.ads.appopenad.AppOpenListener
            )
            // Cases 10 to 14 and case 16 only forward the three values, in receiver, captured,
            // argument order.
            10 -> KoinPlatform.a(receiver as Level, captured as List<Module>, arg as KoinApplication)
            11 -> constrainSpreadRow(receiver as LayoutReference, captured as LayoutReference, arg as LayoutScope)
            12 -> io.ktor.client.plugins.websocket.r(receiver as Int?, captured as (HttpRequestBuilder) -> Unit, arg as HttpRequestBuilder)
            13 -> io.ktor.network.sockets.a(receiver as n0, captured as ReadableByteChannel, arg as ByteBuffer)
            14 -> androidx.compose.runtime.saveable.serialization.a(receiver as KSerializer<Any?>, captured as SavedStateConfig, arg as Bundle)
            // The style argument goes first and the captured category's type second. The
            // two-argument function's own result is dropped and Unit is returned.
            15 -> {
                val category = captured as Category
                (receiver as Function2<Any?, Any?, Any?>).invoke(arg as CategoryStyle, category.categoryType)
                Unit
            }
            16 -> HttpAuthHeader.Parameterized.a(receiver as HttpAuthHeader.Parameterized, captured as HeaderValueEncoding, arg as HeaderValueParam)
            // Cases 17 and 18 register with the dispatcher before creating the returned
            // registration, so the callback or input is already attached when the caller receives
            // the object. The two cases differ only in the type registered and in the leading 0 or
            // 1 passed to the registration.
            17 -> {
                val dispatcher = receiver as EventDispatcher
                val callback = captured as NavigationCallback
                dispatcher.register(callback)
                NavigationEventRegistration(0, dispatcher, callback)
            }
            18 -> {
                val dispatcher = receiver as EventDispatcher
                val input = captured as NavigationInput
                dispatcher.register(input)
                NavigationEventRegistration(1, dispatcher, input)
            }
            // Adds two elements to the builder: "key" from the receiver serializer and then
            // "value" from the captured one. Swapping the two casts would swap which serializer
            // describes which element.
            19 -> {
                val kSerializer = receiver as KSerializer<*>
                val vSerializer = captured as KSerializer<*>
                val buildClassSerialDescriptor = arg as DescriptorBuilder
                DescriptorBuilder.addElement(buildClassSerialDescriptor, "key", kSerializer.descriptor)
                DescriptorBuilder.addElement(buildClassSerialDescriptor, "value", vSerializer.descriptor)
                Unit
            }
            // Lays the list out as a sticky header, then one row per language, then a footer,
            // because LazyListScope shows content in the order it is declared. The same callback
            // is given to the header and to every row.
            20 -> {
                val languageState = receiver as LanguageState
                val function1 = captured as (Any?) -> Unit
                val lazyColumn = arg as LazyListScope
                lazyColumn.stickyHeader(
                    content = composableLambdaInstance(
                        -627061203,
                        true,
                        androidx.compose.foundation.lazy.staggeredgrid.d(function1, 4)
                    )
                )
                // Passing null as the key makes the rows keyed by position. An empty language list
                // adds no rows, but the header and footer still appear. With three languages the
                // list holds five entries.
                val languages = languageState.languages
                lazyColumn.items(
                    languages.size,
                    null,
                    ItemGetter(languages, 1),
                    composableLambdaInstance(802480018, true, LanguageItemContent(languages, languageState, function1))
                )
                lazyColumn.item(content = LanguageListFooter.content)
                Unit
            }
            21 -> DiskLruCache.Editor.a(receiver as DiskLruCache, captured as DiskLruCache.Editor, arg as IOException)
            22 -> {
                val scheduler = receiver as HandlerScheduler
                // Handler.removeCallbacks drops only pending posts of this exact task. A run
                // already in progress is not stopped, and nothing happens if no post is pending.
                val task = captured as y_2
                scheduler.handler.removeCallbacks(task)
                Unit
            }
            // Case 23 returns a new PlayerView wired to the captured player, with the controller
            // turned on but most of its buttons hidden.
            23 -> {
                val context = receiver as Context
                val exoPlayer = captured as ExoPlayer
                val playerView = PlayerView(context)
                playerView.setPlayer(exoPlayer)
                playerView.setResizeMode(0)
                playerView.setUseController(true)
                // Each control is looked up and set to View.GONE (8) only if found, because
                // findViewById returns null when the controller layout has no view with that id.
                // The seek, skip, settings, basic-controls and time views are all handled the same
                // way.
                val findViewById: View? = playerView.findViewById(R.id.exo_ffwd)
                if (findViewById != null) {
                    findViewById.setVisibility(8)
                }
                val findViewById2: View? = playerView.findViewById(R.id.exo_rew)
                if (findViewById2 != null) {
                    findViewById2.setVisibility(8)
                }
                val findViewById3: View? = playerView.findViewById(R.id.exo_next)
                if (findViewById3 != null) {
                    findViewById3.setVisibility(8)
                }
                val findViewById4: View? = playerView.findViewById(R.id.exo_prev)
                if (findViewById4 != null) {
                    findViewById4.setVisibility(8)
                }
                val findViewById5: View? = playerView.findViewById(R.id.exo_settings)
                if (findViewById5 != null) {
                    findViewById5.setVisibility(8)
                }
                val findViewById6: View? = playerView.findViewById(R.id.exo_basic_controls)
                if (findViewById6 != null) {
                    findViewById6.setVisibility(8)
                }
                val findViewById7: View? = playerView.findViewById(R.id.exo_time)
                if (findViewById7 != null) {
                    findViewById7.setVisibility(8)
                }
                val findViewById8: View? = playerView.findViewById(R.id.exo_rew_with_amount)
                if (findViewById8 != null) {
                    findViewById8.setVisibility(8)
                }
                val findViewById9: View? = playerView.findViewById(R.id.exo_ffwd_with_amount)
                if (findViewById9 != null) {
                    findViewById9.setVisibility(8)
                }
                // The bottom bar stays visible, and colour 0 makes its background fully
                // transparent.
                val findViewById10: View? = playerView.findViewById(R.id.exo_bottom_bar)
                if (findViewById10 != null) {
                    findViewById10.setBackgroundColor(0)
                }
                playerView
            }
            else -> {
                // Two different contexts are used: the receiver context is passed to the shimmer
                // builder, while the argument context creates the FrameLayout that holds the
                // result.
                val context3 = receiver as Context
                val nativeAdConfig2 = captured as NativeUninstallAdConfig
                val context = arg as Context
                val frameLayout: ViewGroup = FrameLayout(context)
                // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the shimmer view
                // fills the frame.
                frameLayout.addView(
                    NativeShimmerRender.createShimmerFromNativeLayout(context3, nativeAdConfig2.adLayoutRes),
                    FrameLayout.LayoutParams(-1, -1)
                )
                frameLayout
            }
        }
    }
}
