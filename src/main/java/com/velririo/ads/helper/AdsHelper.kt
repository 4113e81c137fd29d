package com.velririo.ads.helper

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velririo.ads.helper.params.IAdsConfig
import com.velririo.ads.helper.params.IAdsParam
import com.velririo.ads.network.NetworkUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base of the per-screen ad helpers: follows the owner's lifecycle, and tells whether ads may be
 * requested (config allows them and the device is online), shown and reloaded.
 */
abstract class AdsHelper<C : IAdsConfig, P : IAdsParam>(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val config: C,
) {
    /** Set once a request has started; cleared by cancel. */
    val flagActive = AtomicBoolean(false)

    private val userEnableReload = AtomicBoolean(true)

    private val mutableLifecycleEventState = MutableStateFlow(Lifecycle.Event.ON_ANY)

    /** The last lifecycle event of the owner. */
    val lifecycleEventState: StateFlow<Lifecycle.Event> = mutableLifecycleEventState.asStateFlow()

    /** The user can turn reloading off while the ad is out of sight (a page not selected, say). */
    @set:JvmName("updateFlagUserEnableReload")
    var flagUserEnableReload: Boolean
        get() = userEnableReload.get()
        set(value) = userEnableReload.set(value)

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            mutableLifecycleEventState.value = event
        })
    }

    abstract fun requestAds(param: P)

    abstract fun cancel()

    fun setFlagUserEnableReload(enable: Boolean) {
        userEnableReload.set(enable)
    }

    fun canShowAds(): Boolean = config.canShowAds

    fun canReloadAd(): Boolean = config.canReloadAds && userEnableReload.get()

    fun canRequestAds(): Boolean = canShowAds() && isOnline()

    fun isOnline(): Boolean = NetworkUtil.isOnline(context)

    fun isActiveState(): Boolean = flagActive.get()

    fun logZ(message: String) {
        Log.d(TAG, "${this::class.java.simpleName}(${config.idAds}): $message")
    }

    fun logInterruptExecute(message: String) {
        logZ("$message is interrupted because the helper is not active")
    }

    companion object {
        private const val TAG = "AdsHelper"
    }
}
