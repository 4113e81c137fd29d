package com.velririo.ads.helper.banner

import rg.c_2

/**
 * Same type as BannerAdHelper under a second name; either name can be used.
 */
@c_2
typealias BannerAd2FloorHelper = BannerAdHelper
