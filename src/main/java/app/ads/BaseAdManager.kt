/*
 * Shared base for ad managers that checks remote flags and purchase state, keeps a per-key cache
 * of ad objects, and loads by trying a high-priority id before a normal one. loadAdWhenReady is
 * the entry point. It builds a cache key from both ids, returns early for ready or in-flight
 * entries, and parks the getLoadingAds placeholder in the slot. It then calls loadDoubleIds, which
 * suspends on the subclass's showAd callback once per id in turn. Subclasses supply showAd, the
 * log tag and the placeholder.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey
import com.velririo.ads.ads.wrapper.ApAdBase
import com.velririo.ads.ads.wrapper.StatusAd
import com.velririo.ads.billing.AppPurchase
import app.data.ApiClient
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseAdManager(val remoteConfigRepository: ApiClient) {
    abstract fun showAd(activity: Activity, key: String,canShow: Boolean, placement: String, onLoadedAction: (ApAdBase?) -> Unit)
    /**
     * True only when an entry exists and reports ready. A missing or null entry yields null ==
     * false, which is false.
     */
    open fun isAdLoaded(key: String): Boolean {
        return adsCache[key]?.isNotReady() == false
    }
    /**
     * Takes only the current value of the flag flow, and a purchase vetoes it. For example, remote
     * true with a purchase gives false.
     */
    open suspend fun isRemoteAllowed(key: DataKey<Boolean>): Boolean {
        val remoteValue = remoteConfigRepository.observeValue(key).first()
        val isPurchased = AppPurchase.getInstance().isPurchased()
        val result = remoteValue && !isPurchased
        Log.d(getLogTag(), "isRemoteAllowed: key=${key.key}, remoteValue=$remoteValue, isPurchased=$isPurchased, result=$result")
        return result
    }
    /**
     * Insertion-ordered map shared by every caller of one manager. A null value and an absent key
     * both mean no usable ad.
     */
    val adsCache: MutableMap<String,ApAdBase?> = LinkedHashMap()
    abstract fun getLogTag(): String
    abstract fun getLoadingAds(): ApAdBase

    open suspend fun loadDoubleIds(
        activity: Activity,
        idHighPriority: String,
        idNormal: String,
        keyHighPriority: DataKey<Boolean>,
        keyNormal: DataKey<Boolean>,
        key: String
    ): Pair<ApAdBase?, String?> {
        // Both flags are read before any request, so the normal flag is fetched even when the
        // high-priority ad succeeds.
        val canShowHigh = isRemoteAllowed(keyHighPriority)
        val canShowNormal = isRemoteAllowed(keyNormal)
        Log.d(getLogTag(), "loadDoubleIds: canShowHigh=$canShowHigh (key=${keyHighPriority.key}), canShowNormal=$canShowNormal (key=${keyNormal.key})")
        // Ưu tiên id high priority trước
        val highPriorityAd = suspendCancellableCoroutine<ApAdBase?> { cont ->
            showAd(activity,idHighPriority,canShowHigh, key) { ad ->
                if (ad != null) {
                    cont.resume(ad)
                } else {
                    cont.resume(null)
                }
            }
        }
        Log.d(getLogTag(), "loadDoubleIds: highPriorityAd=${if (highPriorityAd != null) "LOADED" else "NULL"} for id=$idHighPriority")
        // The high id wins whenever its callback delivers an ad. Otherwise the returned pair names
        // idNormal, even if that ad is also null.
        if (highPriorityAd != null) {
            return Pair(highPriorityAd, idHighPriority)
        }

        val normalAd = suspendCancellableCoroutine<ApAdBase?> { cont ->
            showAd(activity,idNormal, canShowNormal, key) { ad ->
                cont.resume(ad)
            }
        }
        Log.d(getLogTag(), "loadDoubleIds: normalAd=${if (normalAd != null) "LOADED" else "NULL"} for id=$idNormal")
        return Pair(normalAd, idNormal)
    }

    open suspend fun loadAdWhenReady(
        activityWeakReference: WeakReference<Activity>,
        idHighPriority: String,
        idNormal: String,
        keyHighPriority: DataKey<Boolean>,
        keyNormal: DataKey<Boolean>,
        updateLoadingState: (Boolean) -> Unit = {},
        generateFailed: () -> Unit = {},
        generateSuccess: () -> Unit = {},

    ) {
        // The slot key joins both ids with an underscore, so ids a and b share slot a_b. A slot
        // that is already ready reports success without loading.
        if (isAdLoaded(listOf(idHighPriority, idNormal).joinToString("_"))) {
            generateSuccess()
            return
        }
        // An in-flight load returns silently and calls neither a result callback nor
        // updateLoadingState.
        if (adsCache[listOf(idHighPriority, idNormal).joinToString("_")]?.status == StatusAd.AD_LOADING) {
            return
        }
        val key = listOf(idHighPriority, idNormal).joinToString("_")
        updateLoadingState(true)
        val isPurchased = AppPurchase.getInstance().isPurchased()
        val isLoading = adsCache[key]?.status == StatusAd.AD_LOADING
        val isReady = adsCache[key] != null && !adsCache[key]!!.isNotReady()
        
        val canRequestAd = !isPurchased && !isLoading && !isReady
        
        Log.d(getLogTag(), "canRequestAd: key=$key, purchased=$isPurchased, isLoading=$isLoading, isReady=$isReady, result=$canRequestAd")
        
        if (!canRequestAd) {
            updateLoadingState(false)
            generateFailed()
            return
        }
        // The placeholder claims the slot before the activity check and the suspending load. A
        // concurrent call that sees it as AD_LOADING exits at the check above. Every failure path
        // below puts null back.
        adsCache[key] = getLoadingAds()
        val activity = activityWeakReference.get()
        if (activity == null) {
            adsCache[key] = null
            updateLoadingState(false)
            generateFailed()
            return
        }
        var logSuccess = false
        try {
            val (llmAd, usedId) = loadDoubleIds(
                activity = activity,
                idHighPriority = idHighPriority,
                idNormal = idNormal,
                keyHighPriority = keyHighPriority,
                keyNormal = keyNormal,
                key = key
            )

            // On success the slot is not touched, so it keeps whatever the load path stored there,
            // or the placeholder if nothing replaced it.
            if (llmAd != null) {
                logSuccess = true
                generateSuccess()
            } else {
                generateFailed()
            }
        } finally {
            // luôn reset đúng 1 lần
            if (!logSuccess) {
                // The finally block also runs on exceptions and coroutine cancellation, so a
                // failed or cancelled load still frees the slot and clears the loading state.
                adsCache[key] = null
            }
            updateLoadingState(false)
        }
    }


}
