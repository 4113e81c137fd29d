/*
 * Holds a mutable package id and numeric type, defaulting to 2.
 */
package com.velririo.billing.ui

data class PackageState(
    var packageId: String = "",
    var type: Int = 2
)
