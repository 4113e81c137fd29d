/*
 * Supplies LoggingConfig through a function-typed singleton, and each invocation creates a new
 * default config.
 */
package io.ktor.client.plugins.logging

internal object LoggingConfigFactory : () -> LoggingConfig {
    override operator fun invoke(): LoggingConfig = LoggingConfig()
}
