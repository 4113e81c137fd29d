/*
 * Names the remote keys this object handles and exposes each as a typed property. sync passes all
 * five keys to saveToLocal with the given FirebaseRemoteConfig, and each property reads its key
 * back through get.
 */
package com.velririo.billing.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteBillingConfiguration : BaseRemoteConfiguration() {
    override val prefsName: String get() = "vsl_billing_remote_config"
    override fun sync(remoteConfig: FirebaseRemoteConfig) {
        saveToLocal(remoteConfig, PayWallDs)
        saveToLocal(remoteConfig, PayWallPlacement)
        saveToLocal(remoteConfig, PayWallConfig)
        saveToLocal(remoteConfig, ToolsConfig2)
        saveToLocal(remoteConfig, EnableToolsLibrary)
    }

    val payWallDS: String
        get() = get(PayWallDs)

    val payWallPlacement: String
        get() = get(PayWallPlacement)

    val payWallConfig: String
        get() = get(PayWallConfig)

    val toolsConfig: String
        get() = get(ToolsConfig2)

    val enableToolsLibrary: Boolean
        get() = get(EnableToolsLibrary)
}
