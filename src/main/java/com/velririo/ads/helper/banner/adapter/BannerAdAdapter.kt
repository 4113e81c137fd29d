/*
 * Base for banner loaders. loadAd returns a failure at once when the app is purchased; otherwise
 * it passes the request to the subclass's internalLoadAd, which reports back through Callback.
 * getAd wraps that callback flow in a suspending call that returns either BannerResult outcome.
 * populateAdTo then places a loaded ad view into a container and can add divider lines above or
 * below it.
 */
package com.velririo.ads.helper.banner.adapter

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.google.android.gms.ads.LoadAdError
import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.ads.safeResume
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.banner.params.BannerDivider
import com.velririo.ads.helper.banner.params.BannerResult
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each subclass picks a Request subtype P to carry any fields its loader needs beyond activity and
 * adUnitId.
 */
abstract class BannerAdAdapter<P : BannerAdAdapter.Request> {

    /**
     * getAd resumes its coroutine from either method through safeResume.
     */
    interface Callback {

        fun onAdLoaded(
            result: BannerResult.Loaded
        )

        fun onAdFailToLoad(
            result: BannerResult.FailToLoad
        )
    }

    /**
     * Tells populateAdTo which container to use, its background color (white by default) and which
     * dividers to draw (none by default).
     */
    data class AdViewPopulateConfig(
        val bannerViewGroup: ViewGroup,
        val backgroundColor: Int = Color.WHITE,
        val bannerDivider: BannerDivider = BannerDivider.NONCE
    )

    interface Request {
        val activity: Activity
        val adUnitId: String
    }

    /**
     * Chooses layout params that pin the divider to the bottom, based on the container's type. For
     * any other kind of container the divider is not added and only a log line is written.
     */
    private fun addViewToBottom(view: View, heightDivider: Int, viewGroup: ViewGroup) {
        val param: ViewGroup.MarginLayoutParams? = when {
            viewGroup is FrameLayout -> {
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightDivider
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
            }

            viewGroup is ConstraintLayout -> {
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightDivider
                ).apply {
                    val id: Int = view.id
                    val constraintSet = ConstraintSet().apply {
                        connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }
                }
            }

            viewGroup is RelativeLayout -> {
                val param = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightDivider
                )
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                param
            }

            else -> null
        }
        if (param != null) {
            viewGroup.addView(view, param)
            Log.d("BannerAdAdapter", "Add bottom divider")
        } else {
            Log.d("BannerAdAdapter", "Can not bottom divider")
        }
    }

    /**
     * Suspends until the loader reports through Callback, then returns that Loaded or FailToLoad
     * result. For a purchased app, loadAd answers synchronously, so the result arrives at once.
     */
    suspend fun getAd(
        request: P,
        adCallback: AdEventCallback? = null
    ): BannerResult {
        return suspendCancellableCoroutine { cont ->
            loadAd(request, object : Callback {
                override fun onAdLoaded(result: BannerResult.Loaded) {
                    cont.safeResume(result)
                }

                override fun onAdFailToLoad(result: BannerResult.FailToLoad) {
                    cont.safeResume(result)
                }
            }, adCallback)
        }
    }

    /**
     * A purchased app never reaches internalLoadAd. It gets a FailToLoad with code 1999, delivered
     * synchronously on the calling thread.
     */
    fun loadAd(request: P, callback: Callback, adCallback: AdEventCallback? = null) {
        if (AppPurchase.getInstance().isPurchased()) {
            return callback.onAdFailToLoad(
                BannerResult.FailToLoad(
                    ApAdError(LoadAdError(1999, "App isPurchased", "", null, null)),
                    adUnitId = request.adUnitId
                )
            )
        }
        internalLoadAd(request, callback, adCallback)
    }

    abstract fun internalLoadAd(request: P, callback: Callback, adCallback: AdEventCallback? = null)

    /**
     * Subclasses can override this. Any exception thrown while laying out is logged and swallowed,
     * and the container is left in whatever state it had reached.
     */
    open fun populateAdTo(populateConfig: AdViewPopulateConfig, result: BannerResult.Loaded) {
        try {
            val adView = result.bannerAd.adView
            with(populateConfig) {
                // If the ad view is already a child, the call returns without changes, dividers
                // included.
                if (bannerViewGroup.indexOfChild(adView) != -1) {
                    Log.d(TAG, "bannerContentView has contains adView")
                    return@with
                }
                bannerViewGroup.setBackgroundColor(backgroundColor)
                val placeHolderView = View(bannerViewGroup.context)
                // The placeholder takes the container's current height right after the clear. This
                // keeps that height while the children are swapped, and the placeholder is removed
                // at the end.
                val heighPlaceholder = bannerViewGroup.height
                // With NONCE the divider height is 0, so the ad's top margin is also 0 and no
                // divider views are added.
                val heightDivider = if (bannerDivider != BannerDivider.NONCE) {
                    bannerViewGroup.context.resources.getDimensionPixelOffset(R.dimen._1sdp)
                } else 0
                bannerViewGroup.removeAllViews()
                bannerViewGroup.addView(placeHolderView, 0, heighPlaceholder)

                // detach adView from its previous parent before re-adding it
                val parent = adView.parent as? ViewGroup
                parent?.removeView(adView)
                // The cast below needs this container to produce FrameLayout params. Otherwise it
                // throws, and the catch logs the error.
                bannerViewGroup.addView(
                    adView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                (adView.layoutParams as FrameLayout.LayoutParams).run {
                    // The top margin equals the divider height, which leaves room for a TOP
                    // divider above the ad.
                    setMargins(
                        0,
                        heightDivider,
                        0,
                        0
                    )
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    adView.layoutParams = this
                }

                // Added after the ad view so it draws on top. In a FrameLayout it sits at the top
                // edge, over the margin left above the ad.
                if (bannerDivider == BannerDivider.TOP || bannerDivider == BannerDivider.BOTH) {
                    val divider = View(bannerViewGroup.context).apply {
                        setBackgroundColor(0xFFE1E1E1.toInt())
                    }
                    bannerViewGroup.addView(
                        divider,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        heightDivider
                    )
                }


                // Where the bottom divider goes depends on the container type, as handled by
                // addViewToBottom.
                if (bannerDivider == BannerDivider.BOTTOM || bannerDivider == BannerDivider.BOTH) {
                    val divider = View(bannerViewGroup.context).apply {
                        setBackgroundColor(0xFFE1E1E1.toInt())
                    }
                    addViewToBottom(
                        divider,
                        heightDivider,
                        bannerViewGroup
                    )
                }

                bannerViewGroup.removeView(placeHolderView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "Show banner error : $e")
        }
    }

    companion object {
        private const val TAG = "BannerAdAdapter"
    }
}
