/*
 * Starts early native-ad loads for the question screens through the shared preloader, using
 * configs built on each call.
 */
package com.velririo.tutorial.vsltemplate2.admanager

import android.app.Activity
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.preloadFO

object NativeQuestionUtils {

    /**
     * The config is rebuilt on each call, so it picks up the current remote-config values.
     */
    fun preloadQuestion1(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(
            activity,
            NativeQuestionConfig.getAdQuestion1Config()
        )
    }

    fun preloadQuestion2(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(
            activity,
            NativeQuestionConfig.getAdQuestion2Config()
        )
    }
}
