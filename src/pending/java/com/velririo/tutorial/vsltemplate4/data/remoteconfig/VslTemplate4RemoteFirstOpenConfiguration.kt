package com.velririo.tutorial.vsltemplate4.data.remoteconfig

/**
 * Same object, not a copy.
 */
val vslTemplate4RemoteConfig = VslTemplate4RemoteFirstOpenConfiguration
