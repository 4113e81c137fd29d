package com.velririo.billing.data.remoteconfig

private val instance = RemoteBillingConfiguration

/**
 * The one shared object, so every caller sees the same synced values.
 */
val vslBillingRemoteConfig: RemoteBillingConfiguration
    get() = instance
