/*
 * Groups sealed wrappers that each hold one Boolean, Double, Long or String value.
 */
package com.velririo.billing.data.remoteconfig.params

sealed class RemoteParam {

    sealed class BoolValue(val value: Boolean)
    sealed class DoubleValue(val value: Double)
    sealed class LongValue(val value: Long)
    sealed class StringValue(val value: String)

}
