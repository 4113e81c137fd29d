/*
 * Adds keyword and key-value targeting to an AdMob AdRequest.Builder through extension functions,
 * falling back to a global default when no parameter is given. applyWithRequestParam picks the
 * parameter, passes its keywords to addKeywords and its key-values to both addCustomTargeting and
 * addMediationExtras, then logs what it applied. Each helper skips empty entries and returns the
 * same builder for chaining.
 */
package com.velririo.ads.admob

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.velririo.ads.helper.extension.AdDebugLogger

object AdmobKeyWordManager {

    // ================== KEYWORD =====================
    private val defaultKeywords = listOf(
        "AI art",
        "photo editing",
        "image generator",
        "productivity",
        "document scan"
    )

    // ================== KEY-VALUE =====================

    @JvmField
    var DefaultAdRequestParam: AdRequestParam? = null

    @JvmStatic
    fun AdRequest.Builder.applyWithRequestParam(adRequestParam: AdRequestParam?, adUnitId: String?): AdRequest.Builder {
        // If both the argument and DefaultAdRequestParam are null, the builder is returned
        // unchanged and nothing is logged.
        val paramToUse = adRequestParam ?: DefaultAdRequestParam
        paramToUse?.let {
            this.addKeywords(it.keyword)
            this.addCustomTargeting(it.keyValue)
            this.addMediationExtras(it.keyValue)

            AdDebugLogger.logInfo("FOR_TESTER_KEY_WORD", StringBuilder().apply {
                append("[$adUnitId] ==> keyword:")
                append(it.keyword.joinToString(","))
                if (it.keyValue.isNotEmpty()) {
                    append("\nkeyValue:")
                    append(it.keyValue.entries.joinToString(",", transform = Map.Entry<String, String>::describeEntry))
                }
            }.toString())
        }
        return this
    }

    fun AdRequest.Builder.addCustomTargeting(targeting : Map<String, String>): AdRequest.Builder {
        targeting.filterNot { it.value.isEmpty() }.forEach {
            addCustomTargeting(it.key, it.value)
        }
        return this
    }

    fun AdRequest.Builder.addKeywords(keywords : List<String>): AdRequest.Builder {
        keywords.filterNot { it.isEmpty() }.forEach {
            addKeyword(it)
        }
        return this
    }

    fun AdRequest.Builder.addMediationExtras(extras : Map<String, String>): AdRequest.Builder {
        Bundle().apply {
            extras.filterNot { it.value.isEmpty() }.forEach {
                putString(it.key, it.value)
            }
            // The bundle is attached even when every value is empty, in which case it carries no
            // entries.
            addNetworkExtrasBundle(AdMobAdapter::class.java, this)
        }

        return this
    }

}

/**
 * Formats one entry for the log: key "age" with value "25" becomes "[age:25]".
 */
private fun Map.Entry<String, String>.describeEntry(): CharSequence {
    return ("[$key:$value]")
}
