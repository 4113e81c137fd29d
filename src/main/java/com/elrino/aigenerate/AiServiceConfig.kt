package com.elrino.aigenerate

import android.app.Application
import com.elrino.signature.R

/**
 * Process-wide settings of the AI client: app identity sent in the request headers, the api key
 * and the server timestamp used for request signatures, and the server address.
 */
object AiServiceConfig {
    lateinit var application: Application
        private set

    @set:JvmName("updateApiKey")
    var apiKey: String = ""

    /** Server time (from GET /timestamp) that the next request signatures are made with. */
    @set:JvmName("updateTimeStamp")
    var timeStamp: Long = 0L

    var projectName: String = ""
        private set
    var applicationId: String = ""
        private set
    var isDebugMode: Boolean = false
        private set
    var appVersion: String = ""
        private set
    var countryCode: String = ""
        private set

    /** Connect/read/write timeout of the AI services, in seconds. */
    var timeOut: Long = 60L
        private set

    /** Base URL of the AI server, from the string resource ai_server_base_url. */
    val baseUrl: String
        get() = application.getString(R.string.ai_server_base_url)

    fun setUpData(
        projectName: String,
        applicationId: String,
        apiKey: String,
        application: Application,
        isDebugMode: Boolean,
        appVersion: String,
        countryCode: String,
        timeOut: Long,
    ) {
        this.projectName = projectName
        this.applicationId = applicationId
        this.apiKey = apiKey
        this.application = application
        this.isDebugMode = isDebugMode
        this.appVersion = appVersion
        this.countryCode = countryCode
        this.timeOut = timeOut
    }

    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }
}
