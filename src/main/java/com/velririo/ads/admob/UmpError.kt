/*
 * Lists UMP error kinds and converts integer codes 1 to 4 into them in declaration order; any
 * other code throws IllegalArgumentException.
 */
package com.velririo.ads.admob

enum class UmpError {
    INTERNAL_ERROR,
    INTERNET_ERROR,
    INVALID_OPERATION,
    TIME_OUT,
}

fun Int.toUmpError(): UmpError {
    return when (this) {
        1 -> UmpError.INTERNAL_ERROR
        2 -> UmpError.INTERNET_ERROR
        3 -> UmpError.INVALID_OPERATION
        4 -> UmpError.TIME_OUT
        else -> throw IllegalArgumentException("Unknown umpErrorCode $this")
    }
}
