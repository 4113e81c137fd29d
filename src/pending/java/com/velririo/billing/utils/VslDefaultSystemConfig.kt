package com.velririo.billing.utils

import android.content.Context
import com.velririo.billing.model.VslPayWallSystem

/**
 * Holds the design-system palette and returns a color string per token. Fallbacks are black
 * "#000000" for background and object colors and white "#FFFFFF" for text colors. With nothing
 * loaded, text tokens therefore resolve to white and background tokens to black.
 */
object VslDefaultSystemConfig {

    /**
     * Null until initDefaultConfig runs. A getter called earlier returns its hex fallback rather
     * than failing.
     */
    var payWallSystem: VslPayWallSystem? = null
    fun initDefaultConfig(context: Context) {
        payWallSystem = VslBillingUtils.getDesignSystemDefault(context)
    }


    fun getDefaultBackgroundOL1(): String {
        if (payWallSystem != null && payWallSystem?.backgroundOverlay != null) {
            if (payWallSystem?.backgroundOverlay?.backgroundOverlay1 != null) {
                return payWallSystem?.backgroundOverlay?.backgroundOverlay1!!
            }
        }
        return "#000000"
    }

    fun getDefaultBackgroundColor(): String {
        if (payWallSystem != null && payWallSystem?.backgroundColor != null) {
            if (payWallSystem?.backgroundColor?.backgroundColor1 != null) {
                return payWallSystem?.backgroundColor?.backgroundColor1!!
            }
        }
        return "#000000"
    }

    fun getSecondary(): String {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.secondary != null) {
                return payWallSystem?.objectColor?.secondary!!
            }
        }
        return "#000000"
    }

    fun getPrimary(): String {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.primary != null) {
                return payWallSystem?.objectColor?.primary!!
            }
        }
        return "#000000"
    }

    /**
     * Start and end resolve independently. If the config sets only one of them, the other falls
     * back to "#000000", giving a gradient between the set color and black.
     */
    fun getGradiantStartColor(): String {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.gradiant != null) {
                if (payWallSystem?.objectColor?.gradiant?.gradiantStartColor != null) {
                    return payWallSystem?.objectColor?.gradiant?.gradiantStartColor!!
                }
            }
        }
        return "#000000"
    }

    fun getGradiantEndColor(): String {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.gradiant != null) {
                if (payWallSystem?.objectColor?.gradiant?.gradiantEndColor != null) {
                    return payWallSystem?.objectColor?.gradiant?.gradiantEndColor!!
                }
            }
        }
        return "#000000"
    }

    /**
     * Same resolution as the gradiant pair, but it reads the separate newGradiant block, so the
     * two gradients can differ.
     */
    fun getNewGradiantStartColor(): String {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.newGradiant != null) {
                if (payWallSystem?.objectColor?.newGradiant?.newGradiantStartColor != null) {
                    return payWallSystem?.objectColor?.newGradiant?.newGradiantStartColor!!
                }
            }
        }
        return "#000000"
    }

    fun getNewGradiantEndColor(): String {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.newGradiant != null) {
                if (payWallSystem?.objectColor?.newGradiant?.newGradiantEndColor != null) {
                    return payWallSystem?.objectColor?.newGradiant?.newGradiantEndColor!!
                }
            }
        }
        return "#000000"
    }

    /**
     * Every text getter falls back to "#FFFFFF", whether it is the dark or the light variant.
     */
    fun getTextDisableDark(): String {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textDisableDark != null) {
                return payWallSystem?.textColor?.textDisableDark!!
            }
        }
        return "#FFFFFF"
    }

    fun getTextDisableLight(): String {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textDisableLight != null) {
                return payWallSystem?.textColor?.textDisableLight!!
            }
        }
        return "#FFFFFF"
    }

    fun getTextSecondaryDark(): String {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textSecondaryDark != null) {
                return payWallSystem?.textColor?.textSecondaryDark!!
            }
        }
        return "#FFFFFF"
    }

    fun getTextSecondaryLight(): String {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textSecondaryLight != null) {
                return payWallSystem?.textColor?.textSecondaryLight!!
            }
        }
        return "#FFFFFF"
    }

    fun getTextPrimaryDark(): String {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textPrimaryDark != null) {
                return payWallSystem?.textColor?.textPrimaryDark!!
            }
        }
        return "#FFFFFF"
    }

    fun getTextPrimaryLight(): String {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textPrimaryLight != null) {
                return payWallSystem?.textColor?.textPrimaryLight!!
            }
        }
        return "#FFFFFF"
    }


}
