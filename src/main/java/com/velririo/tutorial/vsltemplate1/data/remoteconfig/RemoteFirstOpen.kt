/*
 * Exposes the first-open remote config singleton under a shorter top-level name, which canShowLFO
 * reads passLFOCriteria through.
 */
package com.velririo.tutorial.vsltemplate1.data.remoteconfig

val vslRemoteFirstOpen = VslRemoteFirstOpenConfiguration
