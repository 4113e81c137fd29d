/*
 * Mutable flags for status bar appearance and system bar visibility.
 */
package com.velririo.tutorial.vsltemplatecore.config

data class SystemConfig(
    var isLightStatusBar: Boolean,
    var isHideStatusBar: Boolean,
    var isHideNavigationBar: Boolean,
)
