/*
 * Resolves the color token for each part of a paywall from a shared VslPayWallConfig. The config
 * is loaded once by initDefaultConfig through VslBillingUtils.getConfigDefault. Each getter walks
 * from the config down to one field and returns that field's string. If the config, any section on
 * the way or the field itself is null, the getter returns a fixed fallback identifier instead.
 * Until initDefaultConfig has run, every getter gives its fallback. The getters read payWallConfig
 * again on each access, so nothing is cached and a later reassignment changes all later results.
 */
package com.velririo.billing.utils

import android.content.Context
import com.velririo.billing.model.VslPayWallConfig

/**
 * A singleton object, so payWallConfig is one value shared by every caller in the process.
 */
object VslDefaultStyleConfig {


    /**
     * Public and mutable: any caller can replace or clear it, and setting it to null makes every
     * getter below return its fallback.
     */
    var payWallConfig: VslPayWallConfig? = null
    /**
     * Replaces payWallConfig with whatever the loader returns, so calling it again discards the
     * earlier config.
     */
    fun initDefaultConfig(context: Context) {
        payWallConfig = VslBillingUtils.getConfigDefault(context)
    }


    /**
     * Example: if payWallConfig is null or its bgColor is null, this returns "background_color1";
     * if bgColor is "abc", it returns "abc".
     */
    val defaultBgColor: String get() {
        if (payWallConfig != null && payWallConfig?.bgColor != null) {
            return payWallConfig?.bgColor!!
        }
        return "background_color1"
    }

    /**
     * Same one-level lookup as defaultBgColor, but it reads backgroundOl and falls back to
     * "background_overlay1".
     */
    val defaultBgOverlay: String get() {
        if (payWallConfig != null && payWallConfig?.backgroundOl != null) {
            return payWallConfig?.backgroundOl!!
        }
        return "background_overlay1"
    }

    /**
     * Two-level lookup: the benefitTitle section must be non-null before its benefitTitleColor is
     * read; a null at either step gives "text_primary_light".
     */
    val defaultBenefitTitleColor: String get() {
        if (payWallConfig != null && payWallConfig?.benefitTitle != null &&   payWallConfig?.benefitTitle?.benefitTitleColor != null) {
            return payWallConfig?.benefitTitle?.benefitTitleColor!!
        }
        return "text_primary_light"
    }

    /**
     * Reads the benefit section rather than benefitTitle, so the two benefit colors can be set
     * independently.
     */
    val defaultBenefitDescColor: String get() {
        if (payWallConfig != null && payWallConfig?.benefit != null &&   payWallConfig?.benefit?.benefitColor != null) {
            return payWallConfig?.benefit?.benefitColor!!
        }
        return "text_primary_light"
    }

    /**
     * Three-level lookup through packages, then quarterly, then quarterlyTitleColor; a config with
     * packages but no quarterly entry still ends at "text_primary_light".
     */
    val defaultQuarterTitleColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.quarterly != null && payWallConfig?.packages?.quarterly?.quarterlyTitleColor != null) {
            return payWallConfig?.packages?.quarterly?.quarterlyTitleColor!!
        }
        return "text_primary_light"
    }

    val defaultQuarterDescColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.quarterly != null && payWallConfig?.packages?.quarterly?.quarterlyTitleColor != null) {
            return payWallConfig?.packages?.quarterly?.quarterlyTitleColor!!
        }
        return "text_primary_light"
    }

    /**
     * Same three-step chain through the weekly package entry.
     */
    val defaultWeekTitleColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.weekly != null && payWallConfig?.packages?.weekly?.weeklyTitleColor != null) {
            return payWallConfig?.packages?.weekly?.weeklyTitleColor!!
        }
        return "text_primary_light"
    }

    val defaultWeekDescColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.weekly != null && payWallConfig?.packages?.weekly?.weeklyTitleColor != null) {
            return payWallConfig?.packages?.weekly?.weeklyTitleColor!!
        }
        return "text_primary_light"
    }

    /**
     * Same three-step chain through the monthly package entry.
     */
    val defaultMonthTitleColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.monthly != null && payWallConfig?.packages?.monthly?.monthlyTitleColor != null) {
            return payWallConfig?.packages?.monthly?.monthlyTitleColor!!
        }
        return "text_primary_light"
    }

    val defaultMonthDescColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.monthly != null && payWallConfig?.packages?.monthly?.monthlyTitleColor != null) {
            return payWallConfig?.packages?.monthly?.monthlyTitleColor!!
        }
        return "text_primary_light"
    }

    /**
     * Same three-step chain through the yearly package entry.
     */
    val defaultYearTitleColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.yearly != null && payWallConfig?.packages?.yearly?.yearlyTitleColor != null) {
            return payWallConfig?.packages?.yearly?.yearlyTitleColor!!
        }
        return "text_primary_light"
    }

    val defaultYearDescColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.yearly != null && payWallConfig?.packages?.yearly?.yearlyTitleColor != null) {
            return payWallConfig?.packages?.yearly?.yearlyTitleColor!!
        }
        return "text_primary_light"
    }

    /**
     * Same three-step chain through the lifetime package entry.
     */
    val defaultLifeTimeTitleColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.lifetime != null && payWallConfig?.packages?.lifetime?.lifetimeTitleColor != null) {
            return payWallConfig?.packages?.lifetime?.lifetimeTitleColor!!
        }
        return "text_primary_light"
    }

    val defaultLifeTimeDescColor: String get() {
        if (payWallConfig != null && payWallConfig?.packages != null && payWallConfig?.packages?.lifetime != null && payWallConfig?.packages?.lifetime?.lifetimeTitleColor != null) {
            return payWallConfig?.packages?.lifetime?.lifetimeTitleColor!!
        }
        return "text_primary_light"
    }

    /**
     * Unlike the other text colors, this one falls back to "text_primary_dark" rather than
     * "text_primary_light".
     */
    val defaultContinueButtonColor: String get() {
        if (payWallConfig != null && payWallConfig?.continueButton != null && payWallConfig?.continueButton?.continueButtonColor != null) {
            return payWallConfig?.continueButton?.continueButtonColor!!
        }
        return "text_primary_dark"
    }

    /**
     * Reads continueButtonObjectColor from the same continueButton section as the button's text
     * color, and falls back to "gradiant", a name that matches the gradiant properties in
     * VslDefaultSystemConfig.
     */
    val defaultContinueButtonObjectColor: String get() {
        if (payWallConfig != null && payWallConfig?.continueButton != null && payWallConfig?.continueButton?.continueButtonObjectColor != null) {
            return payWallConfig?.continueButton?.continueButtonObjectColor!!
        }
        return "gradiant"
    }


    /**
     * Reads selectedPackageObjectColor; its fallback "primary" has the same name as the primary
     * property in VslDefaultSystemConfig.
     */
    val defaultSelectedPackageColor: String get() {
        if (payWallConfig != null && payWallConfig?.selectedPackage != null && payWallConfig?.selectedPackage?.selectedPackageObjectColor != null) {
            return payWallConfig?.selectedPackage?.selectedPackageObjectColor!!
        }
        return "primary"
    }

    /**
     * Two-level lookup through cancelAnytime, with the common text fallback.
     */
    val defaultCancelAnytimeColor: String get() {
        if (payWallConfig != null && payWallConfig?.cancelAnytime != null && payWallConfig?.cancelAnytime?.cancelAnytimeColor != null) {
            return payWallConfig?.cancelAnytime?.cancelAnytimeColor!!
        }
        return "text_primary_light"
    }

    val defaultContinueWithAdColor: String get() {
        if (payWallConfig != null && payWallConfig?.continueWithAd != null && payWallConfig?.continueWithAd?.continueWithAdColor != null) {
            return payWallConfig?.continueWithAd?.continueWithAdColor!!
        }
        return "text_primary_light"
    }

    /**
     * Reads privacyPolicy.privacyPolicyColor; the terms-of-service and discount-badge getters
     * below follow the same two-level pattern.
     */
    val defaultPolicyColor: String get() {
        if (payWallConfig != null && payWallConfig?.privacyPolicy != null && payWallConfig?.privacyPolicy?.privacyPolicyColor != null) {
            return payWallConfig?.privacyPolicy?.privacyPolicyColor!!
        }
        return "text_primary_light"
    }

    val defaultTermsOfServiceColor: String get() {
        if (payWallConfig != null && payWallConfig?.termsOfService != null && payWallConfig?.termsOfService?.termsOfServiceColor != null) {
            return payWallConfig?.termsOfService?.termsOfServiceColor!!
        }
        return "text_primary_light"
    }

    val defaultDiscountColor: String get() {
        if (payWallConfig != null && payWallConfig?.discountBadge != null && payWallConfig?.discountBadge?.discountBadgeColor != null) {
            return payWallConfig?.discountBadge?.discountBadgeColor!!
        }
        return "text_primary_light"
    }

    /**
     * Reads exitButtonObjectColor and, like the selected package getter, falls back to "primary".
     */
    val defaultExitButtonColor: String get() {
        if (payWallConfig != null && payWallConfig?.exitButton != null && payWallConfig?.exitButton?.exitButtonObjectColor != null) {
            return payWallConfig?.exitButton?.exitButtonObjectColor!!
        }
        return "primary"
    }
}
