/*
 * Adapts three callbacks to one two-argument function chosen by kind. Kinds 0 and 1 run Compose
 * content that shows AppNavGraph with a stored route and gallery-permission flag, and kind 0 also
 * wraps it in AppTheme(false). Kind 2 computes an HTTP retry delay. capturedState1 holds either
 * the route or the delay function, depending on the constructor used, and capturedState2 holds the
 * flag.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.theme.AppTheme

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.AppNavGraph

import io.ktor.client.plugins.HttpRetryDelayContext
import io.ktor.http.HttpHeaders

// kind 0: activity content, kind 1: navigation graph, kind 2: retry delay
class ContentLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val capturedState1: Any?

    @JvmField
    val capturedState2: Boolean

    /**
     * Only for kinds 0 and 1; invoke casts capturedState1 back to String?, so kind 2 here would
     * throw ClassCastException.
     */
    constructor(kind: Int, route: String?, capturedState2: Boolean) {
        this.kind = kind
        this.capturedState1 = route
        this.capturedState2 = capturedState2
    }

    /**
     * Fixes kind 2 and stores the delay function in capturedState1, where the retry branch casts
     * it back.
     */
    constructor(capturedState2: Boolean, retryDelay: Function2<*, *, *>) {
        this.kind = 2
        this.capturedState2 = capturedState2
        this.capturedState1 = retryDelay
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val route = capturedState1 as String?
                val content: @Composable () -> Unit = {
                    AppTheme(false) {
                        AppNavGraph(
                            modifier = Modifier.fillMaxSize(),
                            initialRoute = route,
                            requestGalleryPermission = capturedState2
                        )
                    }
                }
                // Composable lambdas run as (Composer, changed) functions; p1 and p2 are those arguments
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
            1 -> {
                val route = capturedState1 as String?
                val content: @Composable () -> Unit = {
                    AppNavGraph(
                        modifier = Modifier.fillMaxSize(),
                        initialRoute = route,
                        requestGalleryPermission = capturedState2
                    )
                }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
            else -> {
                // capturedState2 says whether a Retry-After header (in seconds) may lengthen the
                // delay the function gives.
                val context = p1 as HttpRetryDelayContext
                // The wrapped function gets the retry context and the Int second argument and
                // returns a delay in milliseconds.
                val delay = (capturedState1 as (HttpRetryDelayContext, Int) -> Long)(context, p2 as Int)
                if (capturedState2) {
                    // Seconds become milliseconds, and a missing or non-numeric header gives null,
                    // so only the computed delay counts. Example: a delay of 2000 and Retry-After
                    // 5 give max(2000, 5000) = 5000.
                    val retryAfter = context.response?.headers?.get(HttpHeaders.RetryAfter)?.toLongOrNull()?.times(1000)
                    maxOf(delay, retryAfter ?: 0L)
                } else {
                    // With the flag off, any Retry-After header is ignored.
                    delay
                }
            }
        }
    }
}
