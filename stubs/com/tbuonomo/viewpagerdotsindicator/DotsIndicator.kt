// Stand-in for DotsIndicator of com.tbuonomo:dotsindicator: the version listed in
// tools/android-libs.txt (5.0) has no AAR on the registry, and 5.1.0's POM imports
// androidx.compose:compose-bom:2024.09.02, which is not served, so Maven cannot resolve the
// library. Only the members the onboarding screen calls: one plain dot per page of the attached
// ViewPager, the current page's dot in the selected colour.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var selectedDotColor: Int = Color.DKGRAY
        set(value) {
            field = value
            refreshDots()
        }

    private var dotsColor: Int = Color.LTGRAY

    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            refreshDots()
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun setDotsColor(color: Int) {
        dotsColor = color
        refreshDots()
    }

    fun attachTo(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        refreshDots()
    }

    private fun refreshDots() {
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        while (childCount < count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        while (childCount > count) removeViewAt(childCount - 1)
        for (i in 0 until count) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == pager.currentItem) selectedDotColor else dotsColor)
            }
        }
    }
}
