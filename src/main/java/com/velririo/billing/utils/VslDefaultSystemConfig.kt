/*
 * Supplies concrete hex color strings for a paywall design system. The values come from a shared
 * VslPayWallSystem that initDefaultConfig loads through VslBillingUtils.getDesignSystemDefault.
 * Each getter uses nested null checks to walk from the system object to a section and then to one
 * field. When any step is null it returns a fixed fallback: "#000000" for the background, object
 * and gradient colors, and "#FFFFFF" for the six text colors. Until initDefaultConfig runs, every
 * getter returns its fallback. Each access reads the field again, so nothing is cached.
 */
package com.velririo.billing.utils

import android.content.Context
import com.velririo.billing.model.VslPayWallSystem

object VslDefaultSystemConfig {

    /**
     * Public and mutable: reassigning it, or setting it to null, changes what every getter returns
     * from then on.
     */
    var payWallSystem: VslPayWallSystem? = null
    /**
     * Overwrites any earlier value with the loader's result, so calling it again replaces rather
     * than merges.
     */
    fun initDefaultConfig(context: Context) {
        payWallSystem = VslBillingUtils.getDesignSystemDefault(context)
    }


    /**
     * Example: when backgroundOverlay exists but backgroundOverlay1 is null, the inner check fails
     * and the getter returns "#000000".
     */
    val defaultBackgroundOL1: String get() {
        if (payWallSystem != null && payWallSystem?.backgroundOverlay != null) {
            if (payWallSystem?.backgroundOverlay?.backgroundOverlay1 != null) {
                return payWallSystem?.backgroundOverlay?.backgroundOverlay1!!
            }
        }
        return "#000000"
    }

    /**
     * Same two-step lookup through the backgroundColor section, reading backgroundColor1.
     */
    val defaultBackgroundColor: String get() {
        if (payWallSystem != null && payWallSystem?.backgroundColor != null) {
            if (payWallSystem?.backgroundColor?.backgroundColor1 != null) {
                return payWallSystem?.backgroundColor?.backgroundColor1!!
            }
        }
        return "#000000"
    }

    /**
     * Reads from the objectColor section; primary below uses the same section with a separate
     * field.
     */
    val secondary: String get() {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.secondary != null) {
                return payWallSystem?.objectColor?.secondary!!
            }
        }
        return "#000000"
    }

    val primary: String get() {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.primary != null) {
                return payWallSystem?.objectColor?.primary!!
            }
        }
        return "#000000"
    }

    /**
     * Three-step lookup through objectColor, then gradiant, then the start color; a null at any
     * step gives "#000000".
     */
    val gradiantStartColor: String get() {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.gradiant != null) {
                if (payWallSystem?.objectColor?.gradiant?.gradiantStartColor != null) {
                    return payWallSystem?.objectColor?.gradiant?.gradiantStartColor!!
                }
            }
        }
        return "#000000"
    }

    val gradiantEndColor: String get() {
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
     * Reads the separate newGradiant section, so a system that sets only gradiant still gets
     * "#000000" here.
     */
    val newGradiantStartColor: String get() {
        if (payWallSystem != null && payWallSystem?.objectColor != null) {
            if (payWallSystem?.objectColor?.newGradiant != null) {
                if (payWallSystem?.objectColor?.newGradiant?.newGradiantStartColor != null) {
                    return payWallSystem?.objectColor?.newGradiant?.newGradiantStartColor!!
                }
            }
        }
        return "#000000"
    }

    val newGradiantEndColor: String get() {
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
     * The text getters fall back to white rather than black. Example: when textColor is null, this
     * returns "#FFFFFF".
     */
    val textDisableDark: String get() {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textDisableDark != null) {
                return payWallSystem?.textColor?.textDisableDark!!
            }
        }
        return "#FFFFFF"
    }

    val textDisableLight: String get() {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textDisableLight != null) {
                return payWallSystem?.textColor?.textDisableLight!!
            }
        }
        return "#FFFFFF"
    }

    val textSecondaryDark: String get() {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textSecondaryDark != null) {
                return payWallSystem?.textColor?.textSecondaryDark!!
            }
        }
        return "#FFFFFF"
    }

    val textSecondaryLight: String get() {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textSecondaryLight != null) {
                return payWallSystem?.textColor?.textSecondaryLight!!
            }
        }
        return "#FFFFFF"
    }

    val textPrimaryDark: String get() {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textPrimaryDark != null) {
                return payWallSystem?.textColor?.textPrimaryDark!!
            }
        }
        return "#FFFFFF"
    }

    val textPrimaryLight: String get() {
        if (payWallSystem != null && payWallSystem?.textColor != null) {
            if (payWallSystem?.textColor?.textPrimaryLight != null) {
                return payWallSystem?.textColor?.textPrimaryLight!!
            }
        }
        return "#FFFFFF"
    }


}
