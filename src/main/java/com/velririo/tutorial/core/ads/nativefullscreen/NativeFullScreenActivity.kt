/*
 * Shows one native ad full screen, built from a high id, a normal id and a layout passed as Intent
 * extras. createIntent writes the three extras that onCreate reads back, and missing or empty
 * values close the screen before any ad request. Otherwise onCreate sets up a NativeAdHelper with
 * the ad container, a shimmer view, a fixed preload key and reload use cases, then requests ads.
 * The close button finishes the activity.
 */
package com.velririo.tutorial.core.ads.nativefullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.annotation.LayoutRes
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.adnative.usecase.ext.applyReloadWhenClickAdWithBottomSheetUseCase
import com.velririo.ads.helper.adnative.usecase.ext.applyReloadWhenEndVideoUseCase
import com.velririo.tutorial.core.ads.HighFloorAdIds
import com.velririo.tutorial.databinding.ActivityNativeFullScreenBinding

class NativeFullScreenActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNativeFullScreenBinding
    private var nativeAdHelper: NativeAdHelper? = null
    /**
     * Filled from the intent in onCreate and stays EMPTY until then.
     */
    private var nativeAdId: HighFloorAdIds = HighFloorAdIds.EMPTY
    /**
     * 0 means no layout was passed, which aborts the screen.
     */
    private var layoutId: Int = 0

    companion object {
        const val EXTRA_NATIVE_AD_ID_HIGH = "native_id_high"
        const val EXTRA_NATIVE_AD_ID = "native_id"
        const val EXTRA_LAYOUT_ID = "layout_id"

        /**
         * Create intent for NativeFullScreenActivity
         * @param context The context
         * @param layoutId The layout resource ID for the native ad
         */
        fun createIntent(context: Context, @LayoutRes layoutId: Int, nativeIdHigh: String, nativeId: String): Intent {
            // These keys must match the ones onCreate reads: the ids as strings and the layout as
            // an int.
            return Intent(context, NativeFullScreenActivity::class.java).apply {
                putExtra(EXTRA_LAYOUT_ID, layoutId)
                putExtra(EXTRA_NATIVE_AD_ID_HIGH, nativeIdHigh)
                putExtra(EXTRA_NATIVE_AD_ID, nativeId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is OK however the activity ends, including the early finish on invalid
        // extras.
        setResult(RESULT_OK)

        // Missing string extras become empty strings, so the check below catches them along with
        // empty ones.
        nativeAdId = HighFloorAdIds(
            highId = intent.getStringExtra(EXTRA_NATIVE_AD_ID_HIGH) ?: "",
            normalId = intent.getStringExtra(EXTRA_NATIVE_AD_ID) ?: ""
        )
        layoutId = intent.getIntExtra(EXTRA_LAYOUT_ID, 0)

        binding = ActivityNativeFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // All three values are required; for example, layout 0 or an empty normal id finishes
        // without creating the helper, so nativeAdHelper stays null.
        if (layoutId == 0 || nativeAdId.highId.isEmpty() || nativeAdId.normalId.isEmpty()) {
            finish()
            return
        }

        // Arguments are positional: high id first, then normal id, two flags passed as true, and
        // the layout last.
        val config = NativeAdHighFloorConfig(
            nativeAdId.highId,
            nativeAdId.normalId,
            true,
            true,
            layoutId,
        )
        nativeAdHelper = NativeAdHelper(this, this, config).apply {
            setNativeContentView(binding.nativeAdContainer)
            setShimmerLayoutView(binding.shimmerContainerNative)
            // Every instance of this screen uses the same fixed preload key.
            setEnablePreloadWithKey(preloadEnabled = true, key = "NATIVE_AD_RESUME")
            applyReloadWhenEndVideoUseCase()
            applyReloadWhenClickAdWithBottomSheetUseCase()
            // The request is issued last, after the views and reload use cases are attached.
            requestAds(NativeAdParam.Request.create())
        }

        binding.imvClose.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only drops the reference to the helper; no other cleanup is called on it here.
        nativeAdHelper = null
    }
}
