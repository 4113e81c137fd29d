/*
 * Starts the two question-screen native preloads by passing NativeQuestionConfig's configs to
 * preloadFO. Each call rebuilds the config, so it uses the remote-config values current at that
 * moment.
 */
package com.velririo.tutorial.vsltemplate3.admanager

import android.app.Activity
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.preloadFO

object NativeQuestionUtils {
    fun preloadQuestion1(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeQuestionConfig.adQuestion1Config)
    }

    fun preloadQuestion2(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeQuestionConfig.adQuestion2Config)
    }
}
