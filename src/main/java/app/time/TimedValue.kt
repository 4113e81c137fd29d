/*
 * Pairs a value with a Duration; because T is declared out, a TimedValue of a subtype can be used
 * where one of a supertype is expected.
 */
package app.time

import kotlin.time.Duration

public data class TimedValue<out T>(val value: T, val duration: Duration)
