/*
 * Rating outcome: success or not-rated with its RatePoint, or an error with its Throwable.
 */
package com.elrino.rates.model

sealed class RateResult {
    data class RateSuccess(val ratePoint: RatePoint) : RateResult()
    data class NotRate(val ratePoint: RatePoint) : RateResult()
    data class RateError(val error: Throwable) : RateResult()
}
