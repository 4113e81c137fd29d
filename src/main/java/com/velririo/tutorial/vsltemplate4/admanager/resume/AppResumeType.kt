/*
 * Resume ad types, each matched to a remote config string through remoteValue; NativeFull is
 * DEFAULT.
 */
package com.velririo.tutorial.vsltemplate4.admanager.resume

import com.velririo.billing.data.remoteconfig.params.RemoteEnumString

enum class AppResumeType(override val remoteValue: String) : RemoteEnumString {
    AppOpen("aoa"),
    NativeFull("native_full"),
    Inter("inter"),
    ;

    companion object {
        val DEFAULT = NativeFull
    }
}
