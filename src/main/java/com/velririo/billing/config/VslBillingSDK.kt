/*
 * Entry point of the billing SDK. init stores the application, prepares prefs, remote config,
 * event tracking and Firebase, saves the legal URLs and loads default configs. It then starts a
 * remote config fetch whose success runs syncRemoteConfig and then initBilling. billingInitialized
 * limits that path to one run, and initBilling does nothing until init has stored the application.
 */
package com.velririo.billing.config

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.billing.PurchaseItem
import com.velririo.billing.data.event.vslBillingEventTracking
import com.velririo.billing.data.prefs.VslBillingSharedPrefsManager
import com.velririo.billing.data.remoteconfig.vslBillingRemoteConfig
import com.velririo.billing.listener.VslBillingListener
import com.velririo.billing.listener.VslToolsListener
import com.velririo.billing.model.style.VslToolsStyleConfig
import com.velririo.billing.utils.VslBillingLogger
import com.velririo.billing.utils.VslBillingUtils
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.VslDefaultSystemConfig

object VslBillingSDK {

    private var application: Application? = null
    private var billingInitialized = false

    @JvmOverloads
    fun init(
        application: Application,
        policyUrl: String,
        termUrl: String,
        styleConfig: VslToolsStyleConfig? = null
    ) {
        this.application = application
        VslBillingSharedPrefsManager.getInstance().install(
            application,
            application.packageName
        )
        vslBillingRemoteConfig.init(application)
        vslBillingEventTracking.init(application)
        FirebaseApp.initializeApp(application)
        VslBillingConfig.apply {
            term = termUrl
            policy = policyUrl
        }

        VslDefaultSystemConfig.initDefaultConfig(application.applicationContext)
        VslDefaultStyleConfig.initDefaultConfig(application.applicationContext)

        // getInstance uses the default FirebaseApp initialized above.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Only success continues into billing setup; if the fetch fails, billing starts only
        // through a direct initBilling call.
        remoteConfig.fetchAndActivate().addOnSuccessListener { onRemoteConfigFetched(it) }

        // A null styleConfig keeps the current toolsStyleConfig.
        styleConfig?.let {
            VslBillingConfig.toolsStyleConfig = it
        }

        VslBillingLogger.i("SDK_Version", "Using version 1.0.0-alpha02")
    }

    /**
     * Success listener of the remote config fetch; returns Unit for Java dispatchers that return
     * its result.
     */
    @JvmStatic
    fun onRemoteConfigFetched(activated: Boolean?): Any {
        // The activated flag is ignored, so sync runs even when the fetch activated no new values.
        syncRemoteConfig(FirebaseRemoteConfig.getInstance())
        return Unit
    }

    fun syncRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // Once set, later syncs skip both the remote config copy and billing setup.
        if (billingInitialized) return

        vslBillingRemoteConfig.sync(remoteConfig)
        initBilling()
    }

    fun initBilling() {
        // Called before init, this returns without starting billing.
        if (application == null) return

        val appPurchase = AppPurchase.getInstance()
        // Billing starts only while AppPurchase is neither available nor finished initializing, so
        // repeat calls do nothing.
        if (!appPurchase.isAvailable() && !appPurchase.initBillingFinish) {
            // A code of 0 clears billingInitialized, so the next syncRemoteConfig tries again; any
            // other code keeps it set.
            appPurchase.setBillingListener { code ->
                billingInitialized = code != 0
            }
            val payWallConfig = application?.applicationContext?.let {
                VslBillingUtils.getPayWallConfig(it)
            }

            // Each package is added only if it is present and has an idPackage, and a missing
            // trialId becomes "". For example, weekly "w" with no trial and lifetime "l" give
            // [("w", "", 2), ("l", "", 1)].
            val listIAP = arrayListOf<PurchaseItem>()

            val packages = payWallConfig?.packages
            packages?.weekly?.let {
                it.idPackage?.let { id ->
                    listIAP.add(PurchaseItem(id, it.trialId ?: "", 2))
                }
            }
            packages?.monthly?.let {
                it.idPackage?.let { id ->
                    listIAP.add(PurchaseItem(id, it.trialId ?: "", 2))
                }
            }
            packages?.quarterly?.let {
                it.idPackage?.let { id ->
                    listIAP.add(PurchaseItem(id, it.trialId ?: "", 2))
                }
            }
            packages?.yearly?.let {
                it.idPackage?.let { id ->
                    listIAP.add(PurchaseItem(id, it.trialId ?: "", 2))
                }
            }
            // Lifetime is the only package passed 1 instead of 2.
            packages?.lifetime?.let {
                it.idPackage?.let { id ->
                    listIAP.add(PurchaseItem(id, it.trialId ?: "", 1))
                }
            }
            // The non-null assertion rests on the check at the top of this method.
            appPurchase.initBilling(application!!, listIAP)
            // Set right after the call; the listener above may later clear it.
            billingInitialized = true
            appPurchase.setEnableTrackingRevenue(true)
        }
    }

    /**
     * Passing null removes the stored listener.
     */
    fun setBillingListener(listener: VslBillingListener?) {
        VslBillingConfig.listener = listener
    }

    /**
     * Passing null removes the stored tools listener.
     */
    fun setToolsListener(toolsListener: VslToolsListener?) {
        VslBillingConfig.toolsListener = toolsListener
    }

    /**
     * Comma-separated paywall placements used while remote config has none.
     */
    var defaultPlacementBilling: String
        get() = VslBillingConfig.placementDefault
        set(placementDefault) {
            // Writes straight into the shared config, so later reads of placementDefault see the
            // new list.
            VslBillingConfig.placementDefault = placementDefault
        }

    /**
     * Overrides the style set during init, or the built-in style if init had none.
     */
    fun configStyleLibrary(styleConfig: VslToolsStyleConfig) {
        VslBillingConfig.toolsStyleConfig = styleConfig
    }
}
