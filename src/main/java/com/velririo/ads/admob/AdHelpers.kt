/*
 * Stateless helpers that wrap small calls to Android, Ktor, Koin, Firebase encoders and
 * StringBuilder so each can be made in one step. The string helpers either start a new builder or
 * append to the caller's builder, and those that take a builder mutate it, so its earlier contents
 * appear in the result. The Ktor helpers wrap a request builder and client in an HttpStatement and
 * either return it or execute it at once. parseUnit turns a unit name into a small integer code,
 * and a private helper shuts an ExecutorService down and waits for it to finish.
 */
package com.velririo.ads.admob

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okio.Path
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object AdHelpers {
    /**
     * Subtracts the offset, scaled by screen height, from the popup height and scales the
     * difference: offset 0.5, screenHeight 1000, popupHeightPx 800 and scaleFactor 2 give (800 -
     * 500) * 2 = 600, and the result turns negative once offset * screenHeight exceeds
     * popupHeightPx.
     */
    fun scaleOffset(offset: Float, screenHeight: Float, popupHeightPx: Float, scaleFactor: Float): Float {
        return (popupHeightPx - offset * screenHeight) * scaleFactor
    }

    fun makeBundle(key: String, value: String): Bundle {
        return Bundle().apply {
            putString(key, value)
        }
    }

    fun protobufField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
    }

    /**
     * Sets the method on requestBuilder but builds the statement from statementBuilder, so the
     * method reaches this request only when both arguments are the same builder; the statement is
     * returned without being executed.
     */
    fun createStatement(
        requestBuilder: HttpRequestBuilder,
        method: HttpMethod,
        statementBuilder: HttpRequestBuilder,
        client: HttpClient
    ): HttpStatement {
        requestBuilder.method = method
        return HttpStatement(statementBuilder, client)
    }

    fun getNativeAdId(data: OnboardingConfig.IOnboardingData, index: Int): Any? {
        val adConfig = data.nativeAdConfig
        return adConfig.nativeAdIds[index]
    }

    suspend fun executeStatement(client: HttpClient, builder: HttpRequestBuilder): HttpResponse =
        HttpStatement(builder, client).execute()

    /**
     * Takes the same steps as createStatement, then suspends until the request runs and returns
     * its response.
     */
    suspend fun setMethodAndExecute(
        requestBuilder: HttpRequestBuilder,
        method: HttpMethod,
        statementBuilder: HttpRequestBuilder,
        client: HttpClient
    ): HttpResponse {
        requestBuilder.method = method
        return HttpStatement(statementBuilder, client).execute()
    }

    /**
     * The separator goes after both strings, not between them: ('-', "ab", "cd") gives "abcd-".
     */
    fun joinWithChar(separator: Char, left: String, right: String): String {
        return StringBuilder(left).append(right).append(separator).toString()
    }

    fun prefixWithClassName(source: Number, target: String): String {
        return source.javaClass.name + target
    }

    /**
     * Appends to the caller's builder, so the returned string also holds what it already
     * contained: a builder holding "id=" with 42 and ';' returns "id=42;".
     */
    fun appendLongAndChar(builder: StringBuilder, value: Long, suffix: Char): String {
        return builder.append(value).append(suffix).toString()
    }

    fun appendQualifier(builder: StringBuilder, prefix: String, separator: Char, qualifier: Qualifier): String {
        builder.append(prefix)
        builder.append(separator)
        return builder.append(qualifier).toString()
    }

    fun appendWithInt(builder: StringBuilder, head: String, number: Int, suffix: String): String {
        return builder.append(head).append(number).append(suffix).toString()
    }

    fun appendTwo(builder: StringBuilder, first: String, second: String): String {
        return builder.append(first).append(second).toString()
    }

    /**
     * The string comes first and the path second, whatever the parameter names suggest: value "a/"
     * with path "b" gives "a/b".
     */
    fun appendPath(prefix: Path, value: String): String {
        return StringBuilder(value).append(prefix).toString()
    }

    fun buildStringBuilder(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first)
            .append(second)
            .append(third)
    }

    /**
     * Ignores scope and parametersHolder and returns the Kotlin class for type.
     */
    fun getKotlinClass(scope: Scope, parametersHolder: ParametersHolder, type: Class<*>): KClass<*> {
        return type.kotlin
    }

    fun <T> defineOptions(
        module: Module,
        factory: FactoryInstanceFactory<T>,
        options: BeanDefinition<T>.() -> Unit
    ): KoinDefinition<T> {
        // Wraps factory in a KoinDefinition bound to module, applies options to its bean
        // definition and returns that definition.
        return KoinDefinition(module, factory).onOptions(options)
    }

    fun requireNonNulls(first: String, second: String, third: String) {
        requireNotNull(first)
        requireNotNull(second)
        requireNotNull(third)
    }

    /**
     * A null firstValue is stored as a null entry, and when both keys are equal the second value
     * overwrites the first.
     */
    fun putEntries(map: HashMap<String, Any?>, firstKey: String, firstValue: Int?, secondKey: String, secondValue: Int) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    fun closeQuietly(closeable: AutoCloseable) {
        if (closeable is AutoCloseable) {
            closeable.close()
        } else if (closeable is ExecutorService) {
            // The common pool is never shut down.
            if (closeable !== ForkJoinPool.commonPool()) {
                shutDownExecutorService(closeable)
            }
        } else if (closeable is TypedArray) {
            closeable.recycle()
        } else if (closeable is MediaMetadataRetriever) {
            closeable.release()
        } else if (closeable is MediaDrm) {
            closeable.release()
        } else {
            throw IllegalArgumentException()
        }
    }

    private fun shutDownExecutorService(service: ExecutorService) {
        // Waits for termination; an interrupt forces shutdownNow and is restored afterwards.
        var terminated = service.isTerminated
        if (!terminated) {
            service.shutdown()
            var interrupted = false
            while (!terminated) {
                try {
                    // The timeout bounds only a single wait; the loop repeats until
                    // awaitTermination reports true, so this call can block for as long as the
                    // tasks run.
                    terminated = service.awaitTermination(1, TimeUnit.DAYS)
                } catch (e: InterruptedException) {
                    // Only the first interrupt triggers shutdownNow; later interrupts just resume
                    // waiting.
                    if (!interrupted) {
                        service.shutdownNow()
                        interrupted = true
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Maps an exact, case-sensitive unit name to codes 1 through 9 in the order px, em, ex, in,
     * cm, mm, pt, pc, percent: "pt" gives 7, "PT" throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    fun parseUnit(str: String?): Int {
        if (str == null) {
            throw NullPointerException("Name is null")
        }
        if (str == "px")
            return 1
        else if (str == "em")
            return 2
        else if (str == "ex")
            return 3
        else if (str == "in")
            return 4
        else if (str == "cm")
            return 5
        else if (str == "mm")
            return 6
        else if (str == "pt")
            return 7
        else if (str == "pc")
            return 8
        else if (str == "percent")
            return 9

        else {
            throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$str")
        }
    }
}
