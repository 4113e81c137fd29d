/*
 * Declares the one property every ad configuration exposes: the ad unit id it loads.
 */
package com.velririo.tutorial.core.ads.config

import com.velririo.tutorial.core.ads.AdUnitId

interface IAdConfig {
    val adUnitId: AdUnitId
}
