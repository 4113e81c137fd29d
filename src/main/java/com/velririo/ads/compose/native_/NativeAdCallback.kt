/*
 * Forwards the five native ad events of AdEventCallback to optional lambdas from a composable.
 * Every override runs the base method first and then the lambda, when one was given.
 */
package com.velririo.ads.compose.native_

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError

/** Turns the native ad events a composable cares about into its lambdas. */
class NativeAdCallback(
    private val onLoaded: (() -> Unit)?,
    private val onFailed: ((ApAdError) -> Unit)?,
    private val onClicked: (() -> Unit)?,
    private val onImpression: (() -> Unit)?,
    private val onClosed: (() -> Unit)?,
) : AdEventCallback() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        onLoaded?.invoke()
    }

    override fun onAdFailedToLoad(adUnitId: String?, adError: ApAdError?) {
        super.onAdFailedToLoad(adUnitId, adError)
        // When the load fails without an error object, a generic ApAdError is passed instead, so
        // the failure lambda always receives a value.
        onFailed?.invoke(adError ?: ApAdError("Native ad failed to load"))
    }

    override fun onAdClicked() {
        super.onAdClicked()
        onClicked?.invoke()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        onImpression?.invoke()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        onClosed?.invoke()
    }
}
