package com.velririo.billing.data.remoteconfig

private val instance = RemoteBillingConfiguration

/**
 * Returns the one shared object, so every caller sees the same synced values.
 */
fun getVslBillingRemoteConfig(): RemoteBillingConfiguration {
    return instance
}
