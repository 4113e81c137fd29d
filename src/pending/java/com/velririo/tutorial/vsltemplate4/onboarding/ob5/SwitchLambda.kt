/*
 * A single Function1 implementation that holds a receiver and a case number, and on each call
 * routes the argument to one of many unrelated bodies. caseId values 0 to 28 each select a
 * specific body. Any other value, negative ones included, falls to the DiskLruCache body. The
 * bodies forward events to view models, build serial descriptors, hand errors to HTTP, socket and
 * cache objects, draw a circle, or format strings. Each body casts both receiver and argument to
 * the types that case expects, so a mismatched pair fails with ClassCastException at call time.
 */
package com.velririo.tutorial.vsltemplate4.onboarding.ob5

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.BackStackAwareLifecycleNavEntryDecoratorKt

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder
import com.elrino.rates.model.RateResult
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.velririo.tutorial.core.analytics.AnalyticsMediator
import com.velririo.tutorial.core.analytics.plugin.AnalyticsPlugin

import app.welvevan.ImageEditorViewModel
import welvevan.ImageEditorEvent
import app.events.ImageSelectionViewModel
import app.events.OnFolderSelected
import app.home.MainViewModel
import app.home.SaveRatedFlagContinuation

import app.serialization.e_2

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.statement.HttpResponse
import io.ktor.http.CodecsKt
import io.ktor.http.ContentType
import io.ktor.http.MimesKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.MultipartEvent
import io.ktor.network.sockets.SocketBase
import io.ktor.util.cio.FileChannelsKt
import io.ktor.utils.io.ByteReadChannel
import io.ktor.websocket.PingPongKt

import java.io.IOException

import ji.h_2

import kotlin.collections.f_2
import kotlin.jvm.internal.l_2
import kotlin.jvm.internal.t0_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

import li.n1_2
import li.o1_2

import ni.a0_2

import okhttp3.internal.cache.DiskLruCache

import rg.j_2

/**
 * receiver and caseId are fixed at construction, so each instance always runs the same case on
 * every invoke.
 */
class SwitchLambda(
    @JvmField val receiver: Any?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Cases that end in Unit return Unit. The string-building cases return a String, and the
     * others return whatever their forwarded call returns.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> VslTemplate4Onboarding5BaseFragment.onBooleanResult(receiver as VslTemplate4Onboarding5BaseFragment<*>, p1 as Boolean)
        1 -> ReceiveContentNode.a(receiver as ReceiveContentNode, p1 as DragAndDropEvent)
        2 -> {
            val viewModel = receiver as ImageEditorViewModel
            viewModel.onEvent(ImageEditorEvent(p1 as String))
            Unit
        }
        3 -> {
            val serializer = receiver as e_2
            val builder = p1 as ji.a
            ii.a.d(t0_2.a)
            // Adds elements named "type" and "value" in that order. The value descriptor's name is
            // "kotlinx.serialization.Polymorphic<" plus a value read from the receiver, followed
            // by ">".
            ji.a.a(builder, "type", n1_2.b)
            ji.a.a(
                builder, "value",
                a9.h_2.i(
                    "kotlinx.serialization.Polymorphic<" + (serializer.a as l_2).c() + ">", h_2.c,
                    emptyArray<SerialDescriptor>()
                )
            )
            builder.b = serializer.b
            Unit
        }
        4 -> HttpClient.b(receiver as HttpClient, p1 as Throwable)
        5 -> HttpClientConfig.e(receiver as HttpClientPlugin<*, *>, p1 as HttpClient)
        6 -> HttpClientKt.a(receiver as HttpClientEngine, p1 as Throwable)
        7 -> LoggingKt.b(receiver as ByteReadChannel, p1 as HttpResponse)
        8 -> LoggingKt.c(receiver as LogLevel, p1 as ResponseObserverConfig)
        9 -> DefaultClientSSESession.a(receiver as DefaultClientSSESession, p1 as Throwable)
        10 -> CodecsKt.b(receiver as StringBuilder, p1 as Byte)
        11 -> MimesKt.a(receiver as ContentType, p1 as String)
        12 -> CIOHeaders.a(receiver as CIOHeaders, p1 as Int)
        13 -> MultipartEvent.MultipartPart.a(receiver as MultipartEvent.MultipartPart, p1 as Throwable)
        14 -> SocketBase.b(receiver as SocketBase, p1 as Throwable)
        15 -> FileChannelsKt.a(receiver as j_2, p1 as Throwable)
        16 -> PingPongKt.a(receiver as rh.n1_2, p1 as Throwable)
        17 -> {
            val viewModel = receiver as MainViewModel
            val result = p1 as RateResult
            if (result is RateResult.RateSuccess) {
                // Both branches save the rated flag on Dispatchers.IO inside the view model's
                // scope, with true for success and false otherwise. Only a RateSuccess also logs
                // the Firebase "rated_event".
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveRatedFlagContinuation(viewModel, true, null))
                Firebase.analytics.logEvent("rated_event", null)
            } else {
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveRatedFlagContinuation(viewModel, false, null))
            }
            Unit
        }
        18 -> AnalyticsMediator.matchesPluginClass(receiver as Class<*>, p1 as AnalyticsPlugin)
        // Prints "(this Collection)" when the element is the receiver itself, so a collection that
        // contains itself does not recurse while being turned into text.
        19 -> if (p1 === receiver as kotlin.collections.a<*>) "(this Collection)" else p1.toString()
        20 -> {
            val map = receiver as f_2<*, *>
            val entry = p1 as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // When the key or the value is the receiver itself, "(this Map)" is written in its
            // place. For example, an entry whose key is the map and whose value is 5 gives "(this
            // Map)=5".
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        21 -> {
            val category = receiver as Category
            val style = p1 as CategoryStyle
            "${category.id}_${style.id}"
        }
        22 -> {
            val serializer = receiver as hi.b
            val builder = p1 as ji.a
            builder.b = serializer.b
            Unit
        }
        23 -> {
            val descriptor = receiver as SerialDescriptor
            val index = p1 as Int
            "${descriptor.f(index)}: ${descriptor.d(index).h()}"
        }
        24 -> {
            val serializer = receiver as o1_2
            val builder = p1 as ji.a
            // Adds the elements "first", "second" and "third" in that order, each taking the
            // descriptor of the matching serializer on the receiver.
            ji.a.a(builder, "first", serializer.a_4.descriptor)
            ji.a.a(builder, "second", serializer.b.descriptor)
            ji.a.a(builder, "third", serializer.c.descriptor)
            Unit
        }
        25 -> BackStackAwareLifecycleNavEntryDecoratorKt.a(receiver as NavEntry<*>, p1 as NavEntry<*>)
        26 -> {
            val brush = receiver as Brush
            val scope = p1 as DrawScope
            // Fills a circle with the brush, using drawCircle's default center and radius for this
            // DrawScope.
            scope.drawCircle(brush)
            Unit
        }
        27 -> {
            val encoder = receiver as a0_2
            val element = p1 as kotlinx.serialization.json.b
            // Uses the last entry of a_4, cast to String, as the key. An empty a_4 makes last()
            // throw NoSuchElementException.
            encoder.N(encoder.a_4.last() as String, element)
            Unit
        }
        28 -> {
            val viewModel = receiver as ImageSelectionViewModel
            viewModel.onEvent(OnFolderSelected(p1 as ImageFolder))
            Unit
        }
        else -> DiskLruCache.a(receiver as DiskLruCache, p1 as IOException)
    }
}
