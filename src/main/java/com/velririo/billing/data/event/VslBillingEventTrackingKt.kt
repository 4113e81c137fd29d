package com.velririo.billing.data.event

private val instance = VslBillingEventTracking

/**
 * Returns the same object on every call, so all callers share one analytics instance.
 */
fun getVslBillingEventTracking(): VslBillingEventTracking {
    return instance
}
