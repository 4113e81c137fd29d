/*
 * Holds a result message and a nullable flag that stays null until set.
 */
package com.velririo.billing.ui

data class PurchaseState(
    var messageResult: String = "",
    var isContinueClick: Boolean? = null
)
