/*
 * Drives a ViewPager whose pages are fragments held in the mutable pages list, each tagged with a
 * pageId. Call attachWithViewPager to wire the pager: it registers the page-change listener,
 * installs the adapter and selects the start page. The listener tracks prevIndex so it can tell
 * the outgoing fragment it was unselected and ask the incoming one to refresh and become selected.
 * A lifecycle observer drops the pager reference on destroy, and the update methods change entries
 * in pages before calling notifyDataSetChanged.
 */
package com.velririo.tutorial.core.onboarding.component

import android.os.Parcelable
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

open class OnboardingLazyPagerAdapter<T : OnboardingFragmentLazyPager>(
    fm: FragmentManager,
    val pages: MutableList<OnboardingViewPagerItem<T>>,
    lifecycleOwner: LifecycleOwner
) : FragmentPagerAdapter(fm) {

    private var viewPager: ViewPager? = null

    /**
     * Position last reported as selected; onPageSelected reads it for the outgoing page, and
     * updateAllPage uses it to leave the current page untouched.
     */
    private var prevIndex = 0

    private val onPageChange = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            val prevItem = pages.getOrNull(prevIndex)
            prevItem?.fragment?.let {
                // Fragments not yet added are skipped, both here for the outgoing page and below
                // for the incoming one.
                if (it.isAdded) {
                    it.onFragmentUnSelected()
                }
            }

            prevIndex = position

            val nextItem = pages.getOrNull(position)
            nextItem?.fragment?.let {
                if (it.isAdded) {
                    it.updateUiIfNeed(false)
                    it.onFragmentSelected()
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing the listener and nulling the field on destroy stops the adapter
                    // from holding the pager after its owner is gone.
                    viewPager?.removeOnPageChangeListener(onPageChange)
                    viewPager = null
                }
            }
        })
    }

    fun attachWithViewPager(viewPager: ViewPager, currentIndex: Int = 0) {
        this.viewPager = viewPager
        pages.map { it.fragment }.forEach { it.invokeLazyPager() }
        viewPager.addOnPageChangeListener(onPageChange)
        viewPager.adapter = this
        // Using the page count as the offscreen limit keeps every page attached at once.
        viewPager.offscreenPageLimit = count
        // An out-of-range start index, such as 5 with three pages, skips the initial selection and
        // leaves prevIndex unchanged.
        if (currentIndex in 0..<count) {
            viewPager.setCurrentItem(currentIndex, false)
            pages.getOrNull(currentIndex)?.fragment?.updateUiIfNeed(true)

            prevIndex = currentIndex
        }
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        return pages[position].fragment
    }

    fun getItemAt(position: Int): OnboardingViewPagerItem<T> {
        return pages[position]
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter builds fragment tags from this id, so two pages sharing a pageId
        // would map to the same fragment.
        return pages[position].pageId
    }

    private var lastPageIdSnapshot: List<Long> = emptyList()

    override fun getItemPosition(obj: Any): Int {
        // A fragment that is not in pages returns POSITION_NONE, so the pager removes it.
        val fragment = obj as? OnboardingFragmentLazyPager ?: return POSITION_NONE
        val index = pages.indexOfFirst { it.fragment == fragment }
        if (index == -1) return POSITION_NONE

        // Kiểm tra xem ID có thay đổi sau notifyDataSetChanged() hay không
        val oldId = lastPageIdSnapshot.getOrNull(index)
        // The snapshot stays empty until updateAllPage runs, so oldId is null and the current
        // index is returned.
        val newId = pages.getOrNull(index)?.pageId
        return if (oldId != null && newId != null && oldId != newId) {
            POSITION_NONE
        } else {
            index
        }
    }

    fun indexOf(condition: (T) -> Boolean): Int? {
        val index = pages.indexOfFirst { condition(it.fragment) }
        return if (index == -1) null else index
    }

    fun replacePageAt(position: Int, newPage: OnboardingViewPagerItem<T>) {
        if (position in pages.indices) {
            pages[position] = newPage
            notifyDataSetChanged()
        }
    }

    /**
     * Returning null means the adapter adds no saved state of its own.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    fun updateAllPage(newPages: List<OnboardingViewPagerItem<T>>) {
        // Lists of different length are rejected with a warning, and nothing changes.
        if (newPages.size != pages.size) {
            Log.w("TAG", "updateAllPage: Size mismatch, cannot update")
            return
        }
        val currentPosExclude = Integer.valueOf(prevIndex).takeIf { it in pages.indices } ?: -1
        for (i in newPages.indices) {
            // The selected page is kept as it is: with prevIndex 1 and three pages, only indices 0
            // and 2 may be replaced.
            if (i == currentPosExclude) continue
            val old = pages[i]
            val new = newPages[i]
            // Chỉ cập nhật nếu fragment class khác nhau
            if (old.fragment::class.java != new.fragment::class.java) {
                pages[i] = new
            }
        }
        // The snapshot is taken after the replacements, and notifyDataSetChanged then asks
        // getItemPosition about each fragment.
        lastPageIdSnapshot = pages.map { it.pageId }
        notifyDataSetChanged()
    }

    fun updatePageAt(position: Int, isDefaultTab: Boolean = false) {
        // An out-of-range position does nothing.
        pages.getOrNull(position )?.fragment?.updateUiIfNeed(isDefaultTab)
    }
}
