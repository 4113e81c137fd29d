/*
 * Lists the three rating points; RateResult success and not-rated outcomes carry one of them.
 */
package com.elrino.rates.model

enum class RatePoint {
    BOTTOM_SHEET,
    RATE_POPUP,
    FEEDBACK
}
