/*
 * Billing helpers built on a remote config object and the AppPurchase instance. The paywall config
 * and design system are parsed with Gson from remote JSON strings. They fall back to bundled raw
 * JSON resources when the remote string is empty or fails to parse, and to null when the bundled
 * one also fails. Other members format a product price for display, expose remote flags and open a
 * link in an external app.
 */
package com.velririo.billing.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.google.gson.Gson
import com.velririo.ads.billing.AppPurchase
import com.velririo.billing.R
import com.velririo.billing.data.remoteconfig.vslBillingRemoteConfig
import com.velririo.billing.model.VslPayWallConfig
import com.velririo.billing.model.VslPayWallSystem

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object VslBillingUtils {

    /**
     * Divides the raw price from AppPurchase by one million and then by sale, so a raw 50000000
     * with sale 0.5 becomes 100. The number is formatted in the default locale with no fraction
     * digits, using the product's currency code, or US dollars when that code is empty.
     */
    internal fun getPriceWithCurrency(productId: String, typeIAP: Int,
                                    sale: Double): String{
        val originalPrice = AppPurchase.getInstance().getPriceWithoutCurrency(productId,
            typeIAP) / 1000000 / sale

        val currencyCode: String = AppPurchase.getInstance().getCurrency(productId,
            typeIAP)

        val formatter = NumberFormat.getCurrencyInstance()
        formatter.maximumFractionDigits = 0

        if (currencyCode.isEmpty()) {
            formatter.currency = Currency.getInstance(Locale("en", "US"))
        } else {
            formatter.currency = Currency.getInstance(currencyCode)
        }
        return formatter.format(originalPrice)
    }

    fun getPayWallPlacement(): String{
        return vslBillingRemoteConfig.payWallPlacement
    }

    /**
     * The same value as getPayWallPlacement, for callers that read it as a property.
     */
    val payWallPlacement: String
        /**
         * Without this name the getter's JVM signature would be getPayWallPlacement(), which
         * clashes with the function above.
         */
        @JvmName("payWallPlacementValue")
        get() = getPayWallPlacement()

    fun isEnableLibraryTools(): Boolean {
        return vslBillingRemoteConfig.enableToolsLibrary
    }

    internal fun getPayWallDesignSystem(context: Context): VslPayWallSystem? {
        // Remote JSON wins when it is non-empty; any parse exception is logged and the bundled
        // design system is used instead.
        return if(vslBillingRemoteConfig.payWallDS.isNotEmpty()){
            try {
                Gson().fromJson(vslBillingRemoteConfig.payWallDS, VslPayWallSystem::class.java)
            } catch (e: Exception){
                VslBillingLogger.e("PayWallDesignSystem",
                    "Get from remote error: $e", e
                )
                getDesignSystemDefault(context)
            }

        } else {
            getDesignSystemDefault(context)
        }
    }

    internal fun getPayWallConfig(context: Context): VslPayWallConfig? {
        return if(vslBillingRemoteConfig.payWallConfig.isNotEmpty()){
            try {
                Gson().fromJson(vslBillingRemoteConfig.payWallConfig, VslPayWallConfig::class.java)
            } catch (e: Exception){
                VslBillingLogger.e("PayWallConfig",
                    "Get from remote error: $e", e
                )
                getConfigDefault(context)
            }
        } else {
            getConfigDefault(context)
        }
    }

    /**
     * Reads the whole raw resource as text and parses it; a missing resource or bad JSON is logged
     * and returns null.
     */
    internal fun getConfigDefault(context: Context): VslPayWallConfig? {
        return try {
            val jsonString = context.resources.openRawResource(R.raw.vsl_pay_wall_config_default).bufferedReader().use{ it.readText() }
            return Gson().fromJson(jsonString, VslPayWallConfig::class.java)
        } catch (e: Exception){
            VslBillingLogger.e("PayWallConfig",
                "Get from local error: $e", e
            )
            null
        }
    }

    fun getDesignSystemDefault(context: Context): VslPayWallSystem? {
        return try {
            val jsonString = context.resources.openRawResource(R.raw.vsl_pay_wall_design_system).bufferedReader().use{ it.readText() }
            return Gson().fromJson(jsonString, VslPayWallSystem::class.java)
        } catch (e: Exception){
            VslBillingLogger.e("PayWallDesignSystem",
                "Get from local error: $e", e
            )
            null
        }
    }

    /**
     * Only ActivityNotFoundException is caught and turned into a short toast; other exceptions
     * from startActivity propagate to the caller.
     */
    internal fun openLinkTermOrPolicy(context: Context, link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Cannot find any application to open it !", Toast.LENGTH_SHORT).show()
        }
    }
}
