package com.velririo.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.elrino.rates.RateAppDialog
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * On a 360 x 740 dp phone the first start is walked by touch alone, from the launcher to Home, then
 * its rate dialog and feedback page: on every screen each shown control and
 * text has a size and lies on the screen, and each touch lands on the control it aims at (else the
 * walk does not go on).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenWalkTest {
    private val app get() = ApplicationProvider.getApplicationContext<AiPhotoVideoApplication>()

    @After
    fun tearDown() = stopKoin()

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { assertFits(it.window.decorView) }
    }

    @Test
    fun firstStartIsWalkedByTouchOnAPhone() {
        // Robolectric answers vsync at once: with Compose's endless animations the looper would never idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val language1 = start(nextScreen(splash))
        val row = language1.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)!!.findViewHolderForAdapterPosition(1)!!.itemView
        val language2 = start(nextScreen(language1) { tap(row) })
        var screen = start(nextScreen(language2) { tapShown(it, R.id.buttonLanguageNext, R.id.imageButtonLanguageNext) })
        val seen = mutableListOf(screen.javaClass.simpleName)
        while (!screen.javaClass.simpleName.startsWith("AiPhotoVideoMain") && seen.size < 6) {
            screen = start(nextScreen(screen) {
                tapShown(it, R.id.btnNextOnboarding)
                tapText(it, app.getString(R.string.vsl_billing_continue_with_ads))
            })
            seen += screen.javaClass.simpleName
        }
        assertEquals("walk was $seen", "AiPhotoVideoMainActivity", seen.last())

        // back on Home asks for a rating; two stars and Rate lead to the feedback page
        (screen as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        idle(1500)
        val rate = screen.supportFragmentManager.findFragmentByTag(RateAppDialog.TAG) as DialogFragment
        val rateWindow = rate.requireDialog().window!!.decorView
        assertFits(rateWindow)
        tap(rateWindow.findViewById<RecyclerView>(R.id.rcvRating)!!.findViewHolderForAdapterPosition(1)!!.itemView)
        tap(rateWindow.findViewById<View>(R.id.btnRate)!!)
        start(shadowOf(screen).nextStartedActivityForResult.intent)
    }

    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    /** A finger's tap at the middle of [view], sent to its window as the screen would. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tapAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    private fun tapAt(window: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(200)
    }

    /** Taps the first of [ids] that is shown on the screen (a pager's other pages are beside it). */
    private fun tapShown(activity: Activity, vararg ids: Int) {
        val decor = activity.window.decorView
        ids.flatMap { id -> decor.allViews.filter { it.id == id && it.isShown }.toList() }
            .firstOrNull { IntArray(2).also(it::getLocationInWindow)[0] in 0 until decor.width }?.let(::tap)
    }

    /** Taps the middle of the placed Compose node that shows [text], where the screen is Compose. */
    private fun tapText(activity: Activity, text: String) {
        val root = activity.window.decorView.allViews.filterIsInstance<ViewRootForTest>().firstOrNull() ?: return
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.layoutInfo.isPlaced && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        val center = find(root.semanticsOwner.unmergedRootSemanticsNode)?.boundsInWindow?.center ?: return
        tapAt(activity.window.decorView, center.x, center.y)
    }

    /**
     * Every shown control (clickable), text with words and picture on the page in front has a size
     * and lies inside the window, or inside a list or scroll view that brings it in; a pager's other
     * pages are left out.
     */
    private fun assertFits(window: View) {
        idle(1000)
        val faults = mutableListOf<String>()
        // no size, or (unless a list or scroll view brings it in) not all inside the window
        fun misfits(x: Float, y: Float, width: Int, height: Int, scrolled: Boolean) = width == 0 || height == 0 ||
            !scrolled && (x < 0 || y < 0 || x + width > window.width || y + height > window.height)
        fun visit(view: View, scrolled: Boolean) {
            if (!view.isShown) return
            val shows = view.isClickable || (view is TextView && view.text.isNotEmpty()) || (view is ImageView && view.drawable != null)
            val at = IntArray(2).also(view::getLocationInWindow)
            if (shows && misfits(at[0].toFloat(), at[1].toFloat(), view.width, view.height, scrolled)) {
                val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
                faults += "$name [${at[0]},${at[1]} ${view.width}x${view.height}]"
            }
            val inner = scrolled || view is RecyclerView || view is ScrollView || view is NestedScrollView
            when (view) {
                is ViewPager -> (0 until view.childCount).map(view::getChildAt).firstOrNull { it.left == view.scrollX }?.let { visit(it, inner) }
                is ViewGroup -> (0 until view.childCount).forEach { visit(view.getChildAt(it), inner) }
            }
        }
        visit(window, false)
        // the same for what Compose shows: clickable nodes and texts, outside a scrolling node
        fun visitNode(node: SemanticsNode, scrolled: Boolean) {
            val shows = SemanticsActions.OnClick in node.config || node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.isNotEmpty() } == true
            val at = node.positionInWindow
            if (shows && misfits(at.x, at.y, node.size.width, node.size.height, scrolled)) {
                faults += "${node.config.getOrNull(SemanticsProperties.Text) ?: node.config.getOrNull(SemanticsProperties.ContentDescription)} [${at.x},${at.y} ${node.size}]"
            }
            val inner = scrolled || SemanticsProperties.VerticalScrollAxisRange in node.config ||
                SemanticsProperties.HorizontalScrollAxisRange in node.config
            node.children.forEach { visitNode(it, inner) }
        }
        window.allViews.filterIsInstance<ViewRootForTest>().forEach { visitNode(it.semanticsOwner.unmergedRootSemanticsNode, false) }
        assertTrue("${window.width}x${window.height} window: $faults", faults.isEmpty())
    }
}
