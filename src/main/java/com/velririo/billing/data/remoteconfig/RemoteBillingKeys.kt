package com.velririo.billing.data.remoteconfig

import com.velririo.billing.config.VslBillingConfig

/** JSON of the paywall design system (VslPayWallSystem); empty uses the bundled one. */
object PayWallDs : RemoteKeys.StringKey("vsl_pay_wall_ds", "")

/** Comma-separated places where the paywall opens; defaults to the app's placementDefault. */
object PayWallPlacement : RemoteKeys.StringKey("vsl_pay_wall_placement", VslBillingConfig.placementDefault)

/** JSON of the paywall config (VslPayWallConfig); empty uses the bundled one. */
object PayWallConfig : RemoteKeys.StringKey("vsl_pay_wall_config", "")

/** JSON of the tools library (ToolsConfig); empty uses the bundled one. */
object ToolsConfig2 : RemoteKeys.StringKey("vsl_tools_config", "")

object EnableToolsLibrary : RemoteKeys.BooleanKey("vsl_enable_tools_library", false)
