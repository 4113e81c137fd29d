/*
 * Serves as the base for a first-open SDK. It holds the template config, starts analytics, the
 * Admob setting and the media caches in init, and hands control to a caller-supplied callback when
 * the flow ends. setConfigTemplate stores the config and passes its systemConfig to the subclass's
 * saveSystemConfig, and isConfigReady reports whether that has happened. startMain turns the Admob
 * flag back on after init switched it off, then runs nextAction if one is set.
 */
package com.velririo.tutorial.vsltemplatecore

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.velririo.ads.admob.Admob
import com.velririo.tutorial.utils.FOLogger
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.data.uiconfig.ImageCacheManager
import com.velririo.tutorial.vsltemplate4.data.uiconfig.VideoCacheManager
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

abstract class VslFirstOpenSDKCore() {
    val ARG_KEY_SELECTED_LANGUAGE_CODE = "ARG_KEY_SELECTED_LANGUAGE_CODE"
    val ARG_KEY_IS_EXTERNAL_FLOW = "ARG_KEY_IS_EXTERNAL_FLOW"
    /**
     * Assigned only through setConfigTemplate; reading it earlier throws, so callers check
     * isConfigReady first.
     */
    internal lateinit var configTemplate : VslCoreTemplateConfig
        private set
    /**
     * Used as the log tag by logDebug and logInfo.
     */
    abstract val TAG : String

    fun setConfigTemplate(config : VslCoreTemplateConfig){
        this.configTemplate = config
        // Runs on every call, so each new template also persists its systemConfig through the
        // subclass.
        saveSystemConfig(this.configTemplate.systemConfig)
    }

    open fun init(application : Application){
        FirebaseAnalyticsUtils.init(application)
        // Stays off during the first-open flow until startMain sets it to true.
        Admob.getInstance().setOpenActivityAfterShowInterAds(false)
        VideoCacheManager.install(application.applicationContext)
        ImageCacheManager.install(application.applicationContext)
    }

    fun isConfigReady() : Boolean {
        return this::configTemplate.isInitialized
    }

    /**
     * When null, startMain only switches the Admob flag and calls nothing else.
     */
    internal var nextAction : ((context : Context, payload : Bundle?) -> Unit)? = null

    //region logger
    fun logDebug(msg : String){
        FOLogger.d(TAG, msg)
    }

    fun logInfo(msg : String){
        FOLogger.i(TAG, msg)
    }
    //endregion


    abstract fun saveSystemConfig(config : SystemConfig)


    internal open fun startMain(context: Context, payload: Bundle?) {
        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        nextAction?.invoke(context, payload)
    }

}
