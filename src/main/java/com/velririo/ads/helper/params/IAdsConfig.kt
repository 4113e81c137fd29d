package com.velririo.ads.helper.params

/** What every ad-format config tells its helper: the ad id and whether ads may be shown and reloaded. */
interface IAdsConfig {
    val idAds: String
    val canShowAds: Boolean
    val canReloadAds: Boolean
}
