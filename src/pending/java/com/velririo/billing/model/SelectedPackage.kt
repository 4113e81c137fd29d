package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getObjectColor
import com.velririo.billing.utils.getObjectColorIfInValid
import kc.b

@Keep
data class SelectedPackage(
    @b("selected_package_object_color")
    val selectedPackageObjectColor: String?,
){
    /**
     * The fallback color is substituted before the design-system lookup, so a default gets
     * resolved exactly like a configured color.
     */
    fun getObjectColor(designSystem: VslPayWallSystem) = getObjectColor(selectedPackageObjectColor.getObjectColorIfInValid(VslDefaultStyleConfig.defaultSelectedPackageColor),designSystem)
}
