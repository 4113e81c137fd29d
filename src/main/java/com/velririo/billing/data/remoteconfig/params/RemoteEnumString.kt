/*
 * Exposes the string form a value takes in remote config.
 */
package com.velririo.billing.data.remoteconfig.params

interface RemoteEnumString {
    val remoteValue: String
}
