/*
 * Bundles many deferred tasks into one Runnable. kind chooses the body, and target plus arg0 to
 * arg2 hold the values captured when the task was built. Most kinds cast those four values and
 * make one static call, so their types must match the kind, or run throws ClassCastException. Kind
 * 24 runs a model prediction for a click event, and kind 25 hands an event to a named transport
 * backend and reports the outcome through a callback. Kind 26 and the default branch start a
 * billing query by reflection with a proxy listener. Kinds 24, 26 and the default branch do
 * nothing for classes CrashGuard has marked, and report caught Throwables to it.
 */
package androidx.media3.exoplayer.source.preload

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d2_2
import com.applovin.impl.e2_2
import com.applovin.impl.f1
import com.applovin.impl.k0
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n2_2
import com.applovin.impl.r1
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.j0
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.velririo.ads.admob.Admob
import com.velririo.ads.admob.AppOpenManager
import com.velririo.ads.ads.AdSdk
import com.velririo.ads.applovin.AppLovin
import com.velririo.ads.applovin.AppLovinCallback
import com.velririo.ads.config.AdConfig
import com.velririo.ads.funtion.AdCallback
import com.vungle.ads.internal.load.`c_2$b`

import adcallbacks.InitListener
import backend.TransportBackend
import backends.DecoratingBackend
import billing.BillingCaller
import billing.BillingInvoker
import billing.ListenerHandler
import billing.QueryKind
import billing.ReflectionUtil
import callback.ScheduleCallback
import guard.CrashGuard
import listeners.EventListeners
import model.ModelRunner
import request.EventData
import request.RequestInfo
import scheduling.EventScheduler
import suggestion.ClickEventProcessor
import suggestion.FeatureBuilder
import suggestion.PredictionStore

import java.io.File
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService

import org.json.JSONObject

// Runs one of several merged runnable bodies, selected by kind.
class b : Runnable {
    /**
     * Chooses the branch of run. 0 through 26 have their own bodies, and any other value runs the
     * BillingInvoker query in the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * Usually the receiver of the helper call, but for some kinds a plain first argument such as a
     * String, File or JSONObject. arg0 to arg2 are cast in the order each branch lists them.
     */
    @JvmField
    val target: Any?
    @JvmField
    val arg0: Any?
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?

    constructor(target: Any?, arg0: Any?, arg1: Any?, arg2: Any?, kind: Int) {
        // Stores all five values as given. Nothing is checked until run casts them, so a wrong
        // pairing of kind and values fails only when the task executes.
        this.kind = kind
        this.target = target
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Every value is cast inside run, so a task built with the wrong values is only detected on
     * the thread that runs it.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                // Forwards the manager, media item, listeners and exception to the manager's
                // static helper.
                BasePreloadManager.i(
                    this.target as BasePreloadManager,
                    this.arg0 as MediaItem,
                    this.arg1 as EventListeners,
                    this.arg2 as PreloadException
                )
            }
            1 -> {
                // Same shape as kind 0, with a MediaSource in place of the MediaItem.
                BasePreloadManager.j(
                    this.target as BasePreloadManager,
                    this.arg0 as MediaSource,
                    this.arg1 as EventListeners,
                    this.arg2 as PreloadException
                )
            }
            2 -> {
                // The cast to List<Scheduler> cannot check element types at run time, so a list
                // holding other objects only fails when an element is used.
                @Suppress("UNCHECKED_CAST")
                Schedulers.b(
                    this.target as List<Scheduler>,
                    this.arg0 as WorkGenerationalId,
                    this.arg1 as Configuration,
                    this.arg2 as WorkDatabase
                )
            }
            3 -> {
                // Kinds 3 through 16 each make one static call with the four values. The parameter
                // order differs per helper, so target is not always passed first.
                e2_2.b(this.target as e2_2, this.arg0 as String, this.arg1 as d2_2, this.arg2 as JSONObject)
            }
            4 -> {
                f1.c(this.target as f1, this.arg0 as com.applovin.impl.adview.a, this.arg1 as Activity, this.arg2 as Uri)
            }
            5 -> {
                f1.d(this.target as f1, this.arg0 as AppLovinNativeAdImpl, this.arg1 as Activity, this.arg2 as Uri)
            }
            6 -> {
                com.applovin.impl.j_2.a(
                    this.target as com.applovin.impl.j_2,
                    this.arg0 as com.applovin.impl.j_2.b,
                    this.arg1 as String,
                    this.arg2 as String
                )
            }
            7 -> {
                MaxFullscreenAdImpl.p(
                    this.target as MaxFullscreenAdImpl,
                    this.arg0 as Activity,
                    this.arg1 as Context,
                    this.arg2 as com.applovin.impl.i_2
                )
            }
            8 -> {
                MaxFullscreenAdImpl.d(
                    this.target as MaxFullscreenAdImpl,
                    this.arg0 as String,
                    this.arg1 as String,
                    this.arg2 as Activity
                )
            }
            9 -> {
                val adView = this.target as n2_2
                val group = this.arg0 as ViewGroup
                // The view group from arg0 is passed last, after the activity and the observer.
                n2_2.c(adView, this.arg1 as Activity, this.arg2 as AppLovinFullscreenAdViewObserver, group)
            }
            10 -> {
                val consentFlow = this.target as com.applovin.impl.privacy.cmp.a
                val formError = this.arg0 as FormError
                // Order differs here: arg1 and arg2 go first, then the object from target, then
                // the form error from arg0.
                com.applovin.impl.privacy.cmp.a.d(
                    this.arg1 as k0,
                    this.arg2 as com.applovin.impl.privacy.cmp.a.a_2,
                    consentFlow,
                    formError
                )
            }
            11 -> {
                r1.e(this.target as r1, this.arg0 as String, this.arg1 as String, this.arg2 as Throwable)
            }
            12 -> {
                EventServiceImpl.b(
                    this.target as EventServiceImpl,
                    this.arg0 as String,
                    this.arg1 as Map<*, *>,
                    this.arg2 as Map<*, *>
                )
            }
            13 -> {
                com.applovin.impl.sdk.c_2.b(
                    this.target as com.applovin.impl.sdk.c_2,
                    this.arg0 as File,
                    this.arg1 as com.applovin.impl.sdk.c_2.c_3,
                    this.arg2 as com.applovin.impl.sdk.c_2.a
                )
            }
            14 -> {
                // target is a String here, passed first, not a receiver.
                ImageViewUtils.d(this.target as String, this.arg0 as k_2, this.arg1 as ImageView, this.arg2 as Uri)
            }
            15 -> {
                t2.C(
                    this.target as AppLovinAdViewEventListener,
                    this.arg0 as AppLovinAd,
                    this.arg1 as AppLovinAdView,
                    this.arg2 as AppLovinAdViewDisplayErrorCode
                )
            }
            16 -> {
                UserMetadata.c(
                    this.target as UserMetadata,
                    this.arg0 as String,
                    this.arg1 as Map<*, *>,
                    this.arg2 as List<*>
                )
            }
            17 -> {
                val admob = this.target as Admob
                val context = this.arg0 as Context
                val callback = this.arg1 as AdCallback
                // The InterstitialAd from arg2 is passed before the callback from arg1.
                Admob.runShowInterstitial(admob, context, this.arg2 as InterstitialAd, callback)
            }
            18 -> {
                AppOpenManager.onLoadingDialogDone(
                    this.target as AppOpenManager,
                    this.arg0 as AdCallback,
                    this.arg1 as Dialog,
                    this.arg2 as Context
                )
            }
            19 -> {
                AdSdk.runInitialize(
                    this.target as AdSdk,
                    this.arg0 as AdConfig,
                    this.arg1 as Application,
                    this.arg2 as ExecutorService
                )
            }
            20 -> {
                // target is a String passed as the first argument, followed by the context,
                // callback and executor.
                AppLovin.runInitSdk(
                    this.target as String,
                    this.arg0 as Context,
                    this.arg1 as AppLovinCallback,
                    this.arg2 as ExecutorService
                )
            }
            21 -> {
                com.vungle.ads.internal.o_2.a(
                    this.target as com.vungle.ads.internal.o_2,
                    this.arg0 as Context,
                    this.arg1 as String,
                    this.arg2 as InitListener
                )
            }
            22 -> {
                // target holds a File in this kind, while kind 23 puts the downloader value in
                // that slot instead.
                `c_2$b`.a(
                    this.target as File,
                    this.arg0 as `c_2$b`,
                    this.arg1 as com.vungle.ads.internal.downloader.j_2,
                    this.arg2 as com.vungle.ads.internal.load.c_2
                )
            }
            23 -> {
                `c_2$b`.c(
                    this.target as com.vungle.ads.internal.downloader.j_2,
                    this.arg0 as com.vungle.ads.internal.load.c_2,
                    this.arg1 as `c_2$b`,
                    this.arg2 as com.vungle.ads.internal.downloader.a
                )
            }
            24 -> {
                val viewData = this.target as JSONObject
                val eventName = this.arg0 as String
                val processor = this.arg1 as ClickEventProcessor
                val appId = this.arg2 as String

                // If CrashGuard already lists ClickEventProcessor, the task returns at once.
                // Otherwise every step below runs inside the try.
                if (CrashGuard.crashingClasses.contains(ClickEventProcessor::class.java)) {
                } else {
                    try {
                        // The text is lowercased with the default locale, and the same value feeds
                        // both feature builders.
                        val recommendations = j0.m(com.facebook.t_2.a()).lowercase(Locale.getDefault())
                        // Dense features come from the view JSON. If they are null the event is
                        // dropped and no prediction is made.
                        val labelResult = FeatureBuilder.denseFeatures(recommendations, viewData)
                        val textResult = FeatureBuilder.textFeature(
                            eventName,
                            processor.screenName,
                            recommendations
                        )
                        if (labelResult == null) {
                            // skip
                        } else {
                            val inputs = arrayOf(labelResult)
                            // Runs the model with one dense and one text input. A null result
                            // means nothing is saved.
                            val result = ModelRunner.predict(2, inputs, arrayOf(textResult))
                            if (result != null) {
                                // Only the first output is used. It is saved for appId even when
                                // it is "other", but only other labels are passed to storeLabel
                                // with the event name and dense features.
                                val eventType = result[0]
                                PredictionStore.save(appId, eventType)
                                if (eventType != "other") {
                                    val bottleneckEventLabels = ClickEventProcessor.trackedItems
                                    FeatureBuilder.storeLabel(eventType, eventName, labelResult)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // ignore
                    } catch (e: Throwable) {
                        // Ordinary Exceptions are dropped silently by the catch above. Only other
                        // Throwables, such as Errors, reach CrashGuard.report.
                        CrashGuard.report(ClickEventProcessor::class.java, e)
                    }
                }
            }

            25 -> {
                val scheduler = this.target as EventScheduler
                val request = this.arg0 as RequestInfo
                // The request's backend name is the key used to look up the registered backend.
                val backendRequest = request.backendName
                val callback = this.arg1 as ScheduleCallback
                val event = this.arg2 as EventData

                val logger = EventScheduler.logger

                try {
                    val backend: TransportBackend? = scheduler.backendRegistry.get(backendRequest)
                    // An unknown name is logged and sent to the callback as
                    // IllegalArgumentException, and nothing is scheduled. Example: name "x" gives
                    // "Transport backend 'x' is not registered".
                    if (backend == null) {
                        val message =
                            String.format("Transport backend '%s' is not registered", backendRequest)
                        logger.warning(message)
                        callback.onResult(IllegalArgumentException(message))
                    } else {
                        // The backend is cast to DecoratingBackend, so a registered backend of
                        // another type throws ClassCastException, which the catch below reports as
                        // an error result.
                        val response = (backend as DecoratingBackend).decorate(event)
                        // Runs an h_2 task built from the scheduler, request and decorated event
                        // under lockGuard. Success is reported only after runLocked returns.
                        scheduler.lockGuard.runLocked(
                            androidx.media3.exoplayer.source.h_2(scheduler, request, response, 13)
                        )
                        callback.onResult(null)
                    }
                } catch (e: Exception) {
                    // Failures in lookup, decoration or the locked task are logged with their
                    // message and passed to the callback, instead of escaping run.
                    logger.warning(
                        "Error scheduling event ${e.message}"
                    )
                    callback.onResult(e)
                }
            }
            26 -> {
                val caller = this.target as BillingCaller
                val runnable = this.arg0 as Runnable
                val queryKind = this.arg1 as QueryKind
                val list = this.arg2 as ArrayList<*>

                // Does nothing once CrashGuard lists BillingCaller.
                if (!CrashGuard.crashingClasses.contains(BillingCaller::class.java)) {
                    try {
                        val args = arrayOfNulls<Any>(2)
                        val listenerClass = caller.listenerClass
                        // A dynamic proxy implements the listener interface loaded at run time.
                        // Its calls go to a ListenerHandler built with the caller, the runnable
                        // and the constant 0.
                        val proxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            ListenerHandler(caller, runnable, 0)
                        )
                        // The args array holds the params from paramsFactory for the query kind
                        // and item list, then the proxy, and is spread in that order into the
                        // reflective call.
                        args[0] = caller.paramsFactory.create(queryKind, list)
                        args[1] = proxy
                        val clientClass = caller.clientClass
                        val queryMethod = caller.queryMethod
                        // Calls queryMethod reflectively on the object from getClient. Any
                        // Throwable from this block, including reflection failures, goes to
                        // CrashGuard.
                        ReflectionUtil.invokeMethod(clientClass, caller.getClient(), queryMethod, *args)
                    } catch (e: Throwable) {
                        CrashGuard.report(BillingCaller::class.java, e)
                    }
                }
            }
            else -> {
                // Same flow as kind 26 but for BillingInvoker. Here the runnable is wrapped in an
                // array and given to ListenerHandler with the constant 1.
                val invoker = this.target as BillingInvoker
                val runnable = this.arg0 as Runnable
                val queryKind = this.arg1 as QueryKind
                val list = this.arg2 as ArrayList<*>

                if (!CrashGuard.crashingClasses.contains(BillingInvoker::class.java)) {
                    try {
                        val listenerClass = invoker.listenerClass
                        val proxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            ListenerHandler(invoker, arrayOf<Any?>(runnable), 1)
                        )
                        // When buildParams returns null, no query is made and the proxy built
                        // above goes unused.
                        val params = invoker.buildParams(queryKind, list)
                        if (params != null) {
                            val clientClass = invoker.clientClass
                            val queryMethod = invoker.queryMethod
                            // Params and proxy are passed directly as the two call arguments,
                            // params first.
                            ReflectionUtil.invokeMethod(clientClass, invoker.getClient(), queryMethod, params, proxy)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.report(BillingInvoker::class.java, e)
                    }
                }
            }
        }
    }
}
