/*
 * Pairs a mediation network with the layout resource used for it.
 */
package com.velririo.ads.helper.adnative.params

import androidx.annotation.LayoutRes

data class NativeLayoutMediation(val mediationType: AdNativeMediation, @LayoutRes val layoutId: Int)
