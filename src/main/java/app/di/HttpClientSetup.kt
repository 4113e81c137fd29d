/*
 * Configures a Ktor HTTP client as one callable whose index picks the step: the client step
 * installs content negotiation and logging, and the negotiation step registers JSON using the Json
 * resolved from the Koin scope.
 */
package app.di

import app.time.IndexedLambda
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.scope.Scope

// Index 0 configures the HTTP client, any other index configures its content negotiation.
class HttpClientSetup(val scope: Scope, val index: Int) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (index) {
            0 -> {
                val config = target as HttpClientConfig<*>
                // A fresh instance with index 1 becomes the plugin's configuration block, sharing
                // this scope so the nested step resolves Json from the same Koin scope.
                config.install(ContentNegotiation, HttpClientSetup(scope, 1))
                config.install(Logging) { IndexedLambda(8)(this) }
            }
            else -> {
                val config = target as ContentNegotiationConfig
                config.json(scope.get<Json>())
            }
        }
    }
}
