/*
 * Runs one deferred two-argument call chosen by an integer code, so a single Runnable class can
 * carry many unrelated actions to an executor or handler. The constructor fixes the code in a_4
 * and the arguments in b_4 and c. run casts both arguments to the types that code expects and
 * calls the matching target. A code that does not match its argument types fails with
 * ClassCastException only when run executes, not at construction. Codes not listed fall to the
 * else branch, which resumes a PendingContinuation. Several branches skip their work when their
 * class is in CrashGuard.crashingClasses, and hand any throwable to CrashGuard.handleThrowable
 * instead of letting it leave run.
 */
package com.google.common.util.concurrent

import activity.BackPressedDispatcher
import activity.HostActivity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import adid.AdIdInfo
import buffering.EventBuffer
import codeless.ClickEventLogger
import codeless.IndexingTask
import codeless.ScreenIndexer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.funtion.BillingListener
import com.velririo.ads.helper.banner.BannerAdHelper
import com.velririo.ads.helper.banner.params.BannerResult
import com.vungle.ads.internal.load.`c_2$b`
import com.vungle.ads.internal.load.`d$a`
import continuation.ResumableContinuation
import crashguard.CrashGuard
import dispatcher.MainDispatcher
import failures.SdkError
import flows.UpdateProducer
import fonts.FontRetrievalCallback
import metadata.InputFieldObserver
import models.AdPayload
import queue.QueuedEvent
import reporting.ParamsReporter
import scheduler.PendingContinuation
import scheduler.SchedulerDispatcher
import app.fragment.strict.FragmentViolation
import tokens.AccessTokenHolder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Timer
import kotlin.jvm.functions.Function1
import kotlin.text.Charsets

/**
 * Runnable that forwards [b_4] and [c] to one of several callbacks, chosen by [a_4].
 */
class y_2(
    @JvmField val a_4: Int,
    @JvmField val b_4: Any?,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        // Branches that cast to nullable types pass nulls on to the target. Branches that cast to
        // non-null types, such as 16, 18, 19 and 21, fail on a null argument.
        when (a_4) {
            0 -> {
                (b_4 as f0).g(c as QueuedEvent?)
            }
            1 -> {
                UserMetadata.b(b_4 as UserMetadata?, c as List<Nothing>?)
            }
            2 -> {
                DeviceCacheManager.a(b_4 as DeviceCacheManager?, c as Context?)
            }
            3 -> {
                AppStartTrace.a(b_4 as AppStartTrace?, c as TraceMetric.Builder?)
            }
            4 -> {
                `RemoteConfigKt$configUpdates$1$registration$1`.a(b_4 as UpdateProducer?, c as ConfigUpdate?)
            }
            5 -> {
                WeiCpt.g(b_4 as WeiCpt?, c as com.mbridge.msdk.config.component.wei.model.a?)
            }
            6 -> {
                com.mbridge.msdk.config.dynamic.utils.image.b.b(b_4 as Array<Bitmap>?, c as ImageView?)
            }
            7 -> {
                com.mbridge.msdk.config.dynamic.utils.image.b.i(b_4 as ImageView?, c as com.mbridge.msdk.video.dynview.shape.a?)
            }
            8 -> {
                AppPurchase.notifyBillingListener(b_4 as AppPurchase?, c as BillingListener?)
            }
            9 -> {
                BannerAdHelper.logShownAdUnit(b_4 as BannerAdHelper?, c as BannerResult.Loaded?)
            }
            10 -> {
                com.vungle.ads.internal.p_2.a(b_4 as com.vungle.ads.y_2?, c as SdkError?)
            }
            11 -> {
                `c_2$b`.b(b_4 as com.vungle.ads.internal.load.c_2?, c as AdPayload?)
            }
            12 -> {
                `d$a`.a(b_4 as com.vungle.ads.internal.load.d?, c as Throwable?)
            }
            13 -> {
                com.vungle.ads.internal.platform.a.b(b_4 as com.vungle.ads.internal.platform.a?, c as AdIdInfo?)
            }
            14 -> {
                com.vungle.ads.internal.ui.d.k(b_4 as com.vungle.ads.internal.ui.d?, c as String?)
            }
            15 -> {
                com.vungle.ads.internal.util.h_2.a(b_4 as String?, c as Function1<String?, Unit?>?)
            }
            16 -> {
                // Code 16 logs the strict-mode violation with the tag, then rethrows it, so
                // running this Runnable ends with that exception on whatever thread runs it.
                val tag = b_4 as String
                val violation = c as FragmentViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
            17 -> {
                (b_4 as FontRetrievalCallback).onFontRetrieved(c as Typeface?)
            }
            18 -> {
                // Code 18 casts b_4 to JobInfoSchedulerService and c to JobParameters before
                // finishing the job.
                val service: JobService = b_4 as JobInfoSchedulerService
                val params = c as JobParameters
                val jobId = JobInfoSchedulerService.a_4

                // Tell the framework that the job is completed and does not need to be rescheduled
                service.jobFinished(params, false)
            }
            19 -> {
                val host = b_4 as HostActivity
                val dispatcher = c as BackPressedDispatcher

                // Add the lifecycle observer
                host.getLifecycle().addObserver(androidx.core.view.p_2(1, dispatcher, host))
            }
            20 -> {
                com.mbridge.msdk.config.component.pipeline.a.c(
                    b_4 as com.mbridge.msdk.config.component.pipeline.a?,
                    c as com.mbridge.msdk.config.component.base.b?
                )
            }
            21 -> {
                val view = b_4 as View
                val adapter = c as InputFieldObserver
                if (!CrashGuard.crashingClasses.contains(InputFieldObserver::class.java)) {
                    try {
                        // Only EditText views are passed on; any other view type is ignored
                        // without error.
                        if (view is EditText) {
                            adapter.processInput(view)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(InputFieldObserver::class.java, e)
                    }
                }
            }
            22 -> {
                // Code 22 checks the key in b_4 against both sets; a key in ignoredKeys is skipped
                // even if it is also tracked.
                val sessionID = b_4 as Int?
                val baseList = c as List<Nothing>

                // Only keys that are not ignored but are tracked
                if (sessionID !in EventBuffer.ignoredKeys && sessionID in EventBuffer.trackedKeys) {
                    // After five additions the buffer is cleared instead
                    if (EventBuffer.flushCount >= 5) {
                        EventBuffer.bufferedEvents().clear() // Clear the buffered events
                        EventBuffer.flushCount = 0 // Reset the count of add calls
                    } else {
                        // addAll at index 0 puts the new list before existing entries, so the
                        // newest batch comes first. For example, calls with flushCount 0 to 4
                        // prepend five batches, then the sixth call sees 5, clears the buffer and
                        // resets the count without adding its batch.
                        EventBuffer.bufferedEvents().addAll(0, baseList) // Prepend the events to the buffer
                        EventBuffer.flushCount++ // Increment the count of add calls
                    }
                }
            }
            23 -> {
                val eventName = b_4 as String
                val extras = c as Bundle?
                if (!CrashGuard.crashingClasses.contains(ClickEventLogger::class.java)) {
                    try {
                        // Code 23 logs a named event with optional extras, through a logger built
                        // from the value of com.facebook.t_2.a(); failures go to CrashGuard.
                        val context = com.facebook.t_2.a()
                        val logger = com.facebook.appevents.k_2(context, null)
                        logger.d(eventName, extras)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ClickEventLogger::class.java, e)
                    }
                }
            }
            24 -> {
                val insights = b_4 as ScreenIndexer
                val task = c as IndexingTask?
                if (!CrashGuard.crashingClasses.contains(ScreenIndexer::class.java)) {
                    try {
                        try {
                            // Code 24 replaces any running indexing timer by canceling the old one
                            // and starting a new Timer that runs task at once and then every 1000
                            // ms.
                            val timer = insights.indexingTimer
                            timer?.cancel()
                            // Clearing lastDigest makes the next non-null hash in code 25 differ
                            // from it, so the first index request after rescheduling is always
                            // sent.
                            insights.lastDigest = null
                            val newTimer = Timer()
                            newTimer.scheduleAtFixedRate(task, 0L, 1000L.toLong())
                            insights.indexingTimer = newTimer
                        } catch (e: Exception) {
                            // Exceptions while scheduling are only logged here; other Throwables
                            // reach the outer catch and CrashGuard.
                            Log.e(ScreenIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ScreenIndexer::class.java, e)
                    }
                }
            }
            25 -> {
                val enableKey = b_4 as String
                val insights = c as ScreenIndexer
                if (!CrashGuard.crashingClasses.contains(ScreenIndexer::class.java)) {
                    try {
                        // Code 25 hashes the UTF-8 bytes of the key with MD5 and writes each byte
                        // as two lowercase hex digits, high nibble first.
                        val dataReceivedEvent = enableKey.toByteArray(Charsets.UTF_8)

                        var digest: MessageDigest? = null
                        try {
                            digest = MessageDigest.getInstance("MD5")
                        } catch (e: NoSuchAlgorithmException) {
                            // No MD5 available: the hash stays null
                        }

                        var keyHash: String? = null
                        if (digest != null) {
                            digest.update(dataReceivedEvent)
                            val bytes = digest.digest()
                            var builder = StringBuilder()

                            for (byteValue in bytes) {
                                // Masking with 15 removes the sign extension of negative bytes.
                                // For example, byte 0xA3 is -93 as an Int: shr 4 gives -6, and 15
                                // gives 10, written "a"; then -93 and 15 gives 3, written "3", so
                                // the byte renders as "a3".
                                builder = builder.append(Integer.toHexString(byteValue.toInt() shr 4 and 15))
                                builder = builder.append(Integer.toHexString(byteValue.toInt() and 15))
                            }

                            keyHash = builder.toString()
                        }

                        val tokenDate: Date? = com.facebook.a.l
                        val accessToken = AccessTokenHolder.currentAccessToken()
                        // Send only when the hash differs from the stored digest
                        if (keyHash == null || keyHash != insights.lastDigest) {
                            val tag = ScreenIndexer.TAG
                            // The request is built from the key, the current access token and the
                            // value of com.facebook.t_2.b(), and the computed hash is passed along
                            // with it.
                            insights.sendIndexRequest(
                                com.bumptech.glide.c_2.c(enableKey, accessToken, com.facebook.t_2.b()),
                                keyHash
                            )
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ScreenIndexer::class.java, e)
                    }

                }
            }
            26 -> {
                val room = b_4 as androidx.room.g1_2
                val operation = c as java.lang.Runnable

                // Code 26 runs the operation and then calls room.a() in finally, so a() runs even
                // when the operation throws; the exception still propagates out of run.
                try {
                    operation.run()
                } finally {
                    room.a()
                }
            }
            27 -> {
                (b_4 as ResumableContinuation).resumeIn(c as MainDispatcher?, Unit)
            }
            28 -> {
                // Code 28 passes the reporter from b_4 and the string map from c to
                // ParamsReporter.report.
                ParamsReporter.report(b_4 as ParamsReporter?, c as HashMap<String?, String?>?)
            }
            else -> {
                (b_4 as PendingContinuation).resumeIn(c as SchedulerDispatcher?, Unit)
            }
        }
    }
}
