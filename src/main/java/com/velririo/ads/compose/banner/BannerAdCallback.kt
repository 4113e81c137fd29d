/*
 * Forwards five AdEventCallback events to optional lambdas given by a composable. Each override
 * calls the base method first, and when a lambda is null the event stops there.
 */
package com.velririo.ads.compose.banner

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.wrapper.ApAdError

/** Turns the banner events a composable cares about into its lambdas. */
class BannerAdCallback(
    private val onLoaded: (() -> Unit)?,
    private val onError: ((ApAdError) -> Unit)?,
    private val onClick: (() -> Unit)?,
    private val onImpression: (() -> Unit)?,
    private val onClose: (() -> Unit)?,
) : AdEventCallback() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        onLoaded?.invoke()
    }

    override fun onAdFailedToLoad(adUnitId: String?, adError: ApAdError?) {
        super.onAdFailedToLoad(adUnitId, adError)
        // A failure without an error object gets a generic ApAdError, so the error lambda never
        // receives null.
        onError?.invoke(adError ?: ApAdError("Banner failed to load"))
    }

    override fun onAdClicked() {
        super.onAdClicked()
        onClick?.invoke()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        onImpression?.invoke()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        onClose?.invoke()
    }
}
