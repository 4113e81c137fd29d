/*
 * Carries the selected-package object color string read from JSON and resolves it into a color for
 * a given paywall design system.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getObjectColor
import com.velririo.billing.utils.getObjectColorIfInValid
import com.google.gson.annotations.SerializedName

@Keep
data class SelectedPackage(
    @SerializedName("selected_package_object_color")
    val selectedPackageObjectColor: String?,
){
    /**
     * Runs the validity check with the default selected-package color before the design-system
     * lookup, so the lookup receives the checked string.
     */
    fun getObjectColor(designSystem: VslPayWallSystem) = (selectedPackageObjectColor.getObjectColorIfInValid(VslDefaultStyleConfig.defaultSelectedPackageColor)).getObjectColor(designSystem)
}
