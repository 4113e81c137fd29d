/*
 * Exposes BannerAdHelper under a second, deprecated name, so both names refer to one type.
 */
package com.velririo.ads.helper.banner


@Deprecated("Same class as BannerAdHelper")
typealias BannerAd2FloorHelper = BannerAdHelper
