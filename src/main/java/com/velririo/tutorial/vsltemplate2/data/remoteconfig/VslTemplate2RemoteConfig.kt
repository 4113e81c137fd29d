/*
 * Gives VslTemplate2RemoteFirstOpenConfiguration a shorter top-level name for reading flags.
 */
package com.velririo.tutorial.vsltemplate2.data.remoteconfig

val vslTemplate2RemoteConfig = VslTemplate2RemoteFirstOpenConfiguration
