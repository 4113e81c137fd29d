/*
 * Gives the template's remote first-open configuration object a short top-level alias.
 */
package com.velririo.tutorial.vsltemplate3.data.remoteconfig

val vslTemplate3RemoteConfig: VslTemplate3RemoteFirstOpenConfiguration = VslTemplate3RemoteFirstOpenConfiguration
