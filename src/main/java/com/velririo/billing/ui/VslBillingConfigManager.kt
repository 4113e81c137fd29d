/*
 * Turns the paywall configuration and design system loaded from a Context into values the Compose
 * UI can use: colors, gradient brushes, background modifiers, a font family, price strings and a
 * delayed close-button flag. getConfig must run first, because it fills payWallSystem and
 * vslPayWallConfig. Every getter recomputes from those two fields on each read, and nothing is
 * cached. Until both are set, the plain color getters return Color.Black, the price getters return
 * an empty string, listBenefit is empty, and the background and font getters use their own
 * defaults. Current prices come from AppPurchase, and pre-discount prices come from
 * VslBillingUtils.getPriceWithCurrency.
 */
package com.velririo.billing.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.velririo.ads.billing.AppPurchase
import com.velririo.billing.model.Gradiant
import com.velririo.billing.model.NewGradiant
import com.velririo.billing.model.VslPayWallConfig
import com.velririo.billing.model.VslPayWallSystem
import com.velririo.billing.style.AppColors
import com.velririo.billing.style.SVNFont
import com.velririo.billing.style.montserratFont
import com.velririo.billing.style.plusJakartaFont
import com.velririo.billing.style.urbanistFont
import com.velririo.billing.utils.VslBillingUtils
import com.velririo.billing.utils.toColor

class VslBillingConfigManager(private val viewModel: VslBillingViewModel) {
    /**
     * The design system gates every themed getter. A getter returns its fallback while this is
     * null, even when it reads only vslPayWallConfig, as the price getters do.
     */
    private var payWallSystem: VslPayWallSystem? = null
    /**
     * This is public and mutable, and the getters read it on each access, so replacing it changes
     * what the UI reads next time.
     */
    var vslPayWallConfig: VslPayWallConfig? = null
    /**
     * Only this class writes this flow; callers observe it read-only through
     * stateVisibleCloseButton.
     */
    private val closeButtonVisible = MutableStateFlow(false)

    val stateVisibleCloseButton: StateFlow<Boolean> = closeButtonVisible.asStateFlow()


    /**
     * Each call reloads both configs and launches a new delayed coroutine, so a second call only
     * sets true again. If the view model is cleared before the delay ends, viewModelScope cancels
     * the coroutine and the flag stays false.
     */
    fun getConfig(context: Context) {
        payWallSystem = VslBillingUtils.getPayWallDesignSystem(context)
        vslPayWallConfig = VslBillingUtils.getPayWallConfig(context)

        // Reveal the close button after a short delay
        viewModel.viewModelScope.launch {
            // This is 4000 ms, measured from the getConfig call and not from when the screen is
            // drawn.
            delay(4000)
            closeButtonVisible.value = true
        }
    }

    fun canShowContinueWithAd(): Boolean {
        // This defaults to true when the config or its continueWithAd section is missing, so the
        // ad option shows unless it is explicitly disabled.
        return vslPayWallConfig?.continueWithAd?.enableContinueWithAd ?: true
    }


    val backgroundPayWall: Color get() {
        // Any null link in the chain gives black; for example, a loaded config with no system
        // still returns Color.Black.
        return payWallSystem?.let { vslPayWallConfig?.getBackgroundColor(it)?.toColor() } ?: Color.Black
    }


    val benefitColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.benefit?.getTextColor(it)?.toColor() } ?: Color.Black
    }


    val benefitTitleColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.benefitTitle?.getTextColor(it)?.toColor() } ?: Color.Black
    }


    val cancelAnyTimeColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.cancelAnytime?.getTextColor(it)?.toColor() } ?: Color.Black
    }


    val continueButtonText: String? get() {
        return vslPayWallConfig?.continueButton?.continueButtonContent
    }

    /**
     * getObjectColor can yield a plain color string, a Gradiant or a NewGradiant. The else branch
     * also catches null, which happens when either config is not loaded.
     */
    val continueModifierByBg: Modifier get() {
        val continueButtonBg = payWallSystem?.let {
            vslPayWallConfig?.continueButton?.getObjectColor(it)
        }
        return when (continueButtonBg) {
            is String -> {
                Modifier.background(continueButtonBg.toColor())
            }

            is Gradiant -> {
                val colorList = listOf(continueButtonBg.graStartColor.toColor(), continueButtonBg.graEndColor.toColor())
                // Compose resolves Offset.Infinite to the far corner of the drawn size, so the
                // gradient runs diagonally from 6 px below the top-left corner to the bottom-right
                // corner.
                Modifier.background(
                    Brush.linearGradient(
                        colors = colorList, start = Offset(0f, 6f), end = Offset.Infinite
                    )
                )
            }

            is NewGradiant -> {
                // This branch draws the same diagonal gradient as Gradiant but reads the newGra
                // fields.
                val colorList = listOf(continueButtonBg.newGraStartColor.toColor(), continueButtonBg.newGraEndColor.toColor())
                Modifier.background(
                    Brush.linearGradient(
                        colors = colorList, start = Offset(0f, 6f), end = Offset.Infinite
                    )
                )
            }

            else -> {
                Modifier.background(AppColors.billingSelectedBg)
            }
        }
    }

    val continueTextColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.continueButton?.getTextColor(it)?.toColor() } ?: Color.Black
    }


    val continueWithAdColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.continueWithAd?.getTextColor(it)?.toColor() } ?: Color.Black
    }

    val discountTextColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.discountBadge?.getColor(it)?.toColor() } ?: Color.Black
    }

    val fontConfig: FontFamily get() {
        // The match is exact and case-sensitive. Any other string, or null from a missing system,
        // falls back to urbanistFont, so config values must match these keys as written.
        return when (payWallSystem?.textFont?.textFont1) {
            "montserrat" -> {
                montserratFont
            }

            "svn-gilroy" -> {
                SVNFont
            }

            "plus jarkata sans" -> {
                plusJakartaFont
            }

            else -> {
                urbanistFont
            }
        }
    }

    /**
     * Lifetime uses AppPurchase.getPrice, while the subscription tiers use getPriceSub. A missing
     * package or idPackage yields an empty string.
     */
    val lifetimePrice: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.lifetime?.idPackage?.let {
                AppPurchase.getInstance().getPrice(it)
            }
        } ?: ""
    }

    val lifetimeSubTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.lifetime?.getSubtitleColor(it)?.toColor()
        } ?: Color.Black
    }

    val lifetimeTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.lifetime?.getTitleColor(it)?.toColor()
        } ?: Color.Black
    }

    val listBenefit: List<String> get() {
        // An empty list, not null, lets the UI iterate without checks when no benefits are
        // configured.
        return vslPayWallConfig?.benefit?.benefitContent ?: emptyList()
    }

    val monthlyPrice: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.monthly?.idPackage?.let {
                AppPurchase.getInstance().getPriceSub(it)
            }
        } ?: ""
    }

    val monthlySubTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.monthly?.getSubtitleColor(it)?.toColor()
        } ?: Color.Black
    }

    val monthlyTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.monthly?.getTitleColor(it)?.toColor()
        } ?: Color.Black
    }

    /**
     * The factor passed is 1 - discount / 100. A discount of 20 gives 0.8. 100f keeps the division
     * in floating point. Only lifetime passes typeIAP = 1; the subscription tiers pass 2.
     */
    val oldPriceLifetime: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.lifetime?.let { lifetime ->
                VslBillingUtils.getPriceWithCurrency(lifetime.idPackage, typeIAP = 1, sale = 1 - (lifetime.discount / 100f).toDouble(), )
            }
        } ?: ""
    }

    /**
     * With a discount of 50, sale is 1 - 0.5 = 0.5; with 0, sale is 1.0. Unlike the current-price
     * getters, idPackage is passed straight through without a null check.
     */
    val oldPriceMonthly: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.monthly?.let { monthly ->
                VslBillingUtils.getPriceWithCurrency(monthly.idPackage, typeIAP = 2, sale = 1 - (monthly.discount / 100f).toDouble())
            }
        } ?: ""
    }

    /**
     * The quarterly call passes typeIAP and sale positionally, in the same order as the
     * named calls.
     */
    val oldPriceQuarterly: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.quarterly?.let { quarterly ->
                VslBillingUtils.getPriceWithCurrency(quarterly.idPackage, 2, 1 - (quarterly.discount / 100f).toDouble())
            }
        } ?: ""
    }

    val oldPriceWeekly: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.weekly?.let { weekly ->
                VslBillingUtils.getPriceWithCurrency(weekly.idPackage, typeIAP = 2, sale = 1 - (weekly.discount / 100f).toDouble(), )
            }
        } ?: ""
    }

    val oldPriceYearly: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.yearly?.let { yearly ->
                VslBillingUtils.getPriceWithCurrency(yearly.idPackage, typeIAP = 2, sale = 1 - (yearly.discount / 100f).toDouble(), )
            }
        } ?: ""
    }

    /**
     * An unconfigured overlay falls back to black, like the other color getters.
     */
    val overlayImageColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.getBackgroundOverlay(it)?.toColor() } ?: Color.Black
    }

    /**
     * This returns a Color for a plain string and a Brush for either gradient type, typed as Any
     * and not a Modifier. The caller must branch on the runtime type before drawing. The fallback
     * is the same AppColors.billingSelectedBg that continueModifierByBg uses.
     */
    val packagedSelectedModifier: Any get() {
        val packageBg = payWallSystem?.let {
            vslPayWallConfig?.selectedPackage?.getObjectColor(it)
        }
        return when (packageBg) {
            is String -> {
                packageBg.toColor()
            }

            is Gradiant -> {
                val colorList = listOf(packageBg.graStartColor.toColor(), packageBg.graEndColor.toColor())
                Brush.linearGradient(
                    colors = colorList, start = Offset(0f, 6f), end = Offset.Infinite
                )
            }

            is NewGradiant -> {
                val colorList = listOf(packageBg.newGraStartColor.toColor(), packageBg.newGraEndColor.toColor())
                Brush.linearGradient(
                    colors = colorList, start = Offset(0f, 6f), end = Offset.Infinite
                )
            }

            else -> {
                AppColors.billingSelectedBg
            }
        }
    }

    val policyColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.privacyPolicy?.getTextColor(it)?.toColor() } ?: Color.Black
    }

    /**
     * Quarterly, like weekly, monthly and yearly, is priced through getPriceSub. This getter still
     * needs payWallSystem to be non-null, although the lambda does not use it.
     */
    val quarterlyPrice: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.quarterly?.idPackage?.let {
                AppPurchase.getInstance().getPriceSub(it)
            }
        } ?: ""
    }

    val quarterlySubTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.quarterly?.getSubtitleColor(it)?.toColor()
        } ?: Color.Black
    }

    val quarterlyTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.quarterly?.getTitleColor(it)?.toColor()
        } ?: Color.Black
    }


    val termColor: Color get() {
        return payWallSystem?.let { vslPayWallConfig?.termsOfService?.getTextColor(it)?.toColor() } ?: Color.Black
    }

    /**
     * If the weekly package or its idPackage is missing, this returns an empty string instead of
     * asking AppPurchase.
     */
    val weeklyPrice: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.weekly?.idPackage?.let {
                AppPurchase.getInstance().getPriceSub(it)
            }
        } ?: ""
    }

    val weeklySubTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.weekly?.getSubtitleColor(it)?.toColor()
        } ?: Color.Black
    }

    val weeklyTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.weekly?.getTitleColor(it)?.toColor()
        } ?: Color.Black
    }

    val yearlyPrice: String get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.yearly?.idPackage?.let {
                AppPurchase.getInstance().getPriceSub(it)
            }
        } ?: ""
    }

    val yearlySubTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.yearly?.getSubtitleColor(it)?.toColor()
        } ?: Color.Black
    }

    /**
     * Each tier's title and subtitle colors read only that tier's config, so a missing tier turns
     * black on its own while configured tiers keep their colors.
     */
    val yearlyTitleColor: Color get() {
        return payWallSystem?.let {
            vslPayWallConfig?.packages?.yearly?.getTitleColor(it)?.toColor()
        } ?: Color.Black
    }
}
