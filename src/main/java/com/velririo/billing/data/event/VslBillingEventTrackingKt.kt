package com.velririo.billing.data.event

private val instance = VslBillingEventTracking

/**
 * The same object on every read, so all callers share one analytics instance.
 */
val vslBillingEventTracking: VslBillingEventTracking
    get() = instance
