/*
 * Builds a loading placeholder shaped like a native-ad layout. It inflates the layout, strips its
 * content recursively, and places it inside a ShimmerFrameLayout that is already shimmering. If
 * inflating or restyling throws, fallbackShimmer adds a bundled shimmer layout instead, or a plain
 * 200-pixel block if that also fails. Each call creates fresh GradientDrawable backgrounds with 8f
 * corners: container views get CONTAINER_COLOR and leaf views get NON_CONTAINER_COLOR.
 */
package com.velririo.ads.compose.native_

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.ads.compose.R

/**
 * Helper cho shimmer ads.
 */
object NativeShimmerRender {
    private const val NON_CONTAINER_COLOR = -0x3F3F40
    private const val CONTAINER_COLOR = -0x1f1f20

    fun createShimmerFromNativeLayout(context: Context, @LayoutRes layoutId: Int): ShimmerFrameLayout {
        val shimmerFrameLayout = ShimmerFrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Shimmer starts before any child is added, so the placeholder animates as soon as its
            // content is attached.
            startShimmer()
        }

        try {
            val inflater = LayoutInflater.from(context)
            // Inflating with a null parent means the root's layout attributes are not applied, so
            // only its children's sizing shapes the placeholder.
            val rootView = inflater.inflate(layoutId, null, false)
            // The layout is unwrapped only when the root's class name contains "NativeAdView" and
            // it has at least one child. In that case only the first child is used; otherwise the
            // whole root is restyled.
            var childView = (rootView as? ViewGroup)
                ?.takeIf { rootView.javaClass.simpleName.contains("NativeAdView") && it.childCount > 0 }
                ?.getChildAt(0)
                ?: rootView

            (childView.parent as? ViewGroup)?.removeView(childView)
            updateViewForShimmer(childView)
            shimmerFrameLayout.addView(childView)
        } catch (e: Exception) {
            fallbackShimmer(context, shimmerFrameLayout)
        }

        return shimmerFrameLayout
    }


    private fun updateViewForShimmer(view: View) {
        when (view) {
            is ViewGroup -> {
                // Containers get the container background first. A MediaView then overwrites it
                // with the child background, and its children are not restyled.
                view.background = createContainerShimmerBackground()

                if (view.javaClass.simpleName == "MediaView") {
                    view.background = createChildShimmerBackground()
                } else {
                    // Đệ quy cho các view con
                    for (i in 0 until view.childCount) {
                        updateViewForShimmer(view.getChildAt(i))
                    }
                }
            }

            is TextView -> {
                val text = view.text?.toString().orEmpty()
                // A TextView whose trimmed text equals "ad" in any case keeps its text and
                // background, so the ad label stays visible.
                if (!text.trim().equals("ad", ignoreCase = true)) {
                    view.background = createChildShimmerBackground()
                    // Spaces keep the text's length, so a 7-character "Install" becomes 7 spaces.
                    // Empty text gets eight spaces so the view still has width.
                    view.text = if (text.isNotEmpty()) " ".repeat(text.length) else "        "
                }
            }

            is ImageView -> {
                view.background = createChildShimmerBackground()
                // Clearing the image leaves only the rounded background visible.
                view.setImageDrawable(null)
                view.setImageBitmap(null)
            }

            else -> {
                view.background = createChildShimmerBackground()
            }
        }
    }

    private fun fallbackShimmer(context: Context, layout: ShimmerFrameLayout) {
        try {
            val inflater = LayoutInflater.from(context)
            val fallbackView = inflater.inflate(R.layout.layout_native_shimmer, null, false)
            layout.addView(fallbackView)
        } catch (e: Exception) {
            val simpleView = View(context).apply {
                // The height of 200 is raw pixels, not dp.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    200
                )
                setBackgroundColor(CONTAINER_COLOR)
            }
            layout.addView(simpleView)
        }
    }

    private fun createChildShimmerBackground(): Drawable {
        return GradientDrawable().apply {
            setColor(NON_CONTAINER_COLOR)
            cornerRadius = 8f
        }
    }

    private fun createContainerShimmerBackground(): Drawable {
        return GradientDrawable().apply {
            setColor(CONTAINER_COLOR)
            cornerRadius = 8f
        }
    }
}
