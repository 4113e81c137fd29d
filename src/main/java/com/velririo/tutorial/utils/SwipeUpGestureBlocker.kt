/*
 * Decides, for each touch event, whether an upward swipe that began near the bottom of the screen
 * should be reported as blocked. ACTION_DOWN records the start point and arms blocking when it
 * lies below the threshold. MOVE, UP and CANCEL then return true once the finger has risen more
 * than CLICK_THRESHOLD pixels and more vertically than sideways. The start point and flag persist
 * between calls, so one instance must receive every event of a gesture in order.
 */
package com.velririo.tutorial.utils

import android.content.res.Resources
import android.view.MotionEvent

import kotlin.math.abs

class SwipeUpGestureBlocker {
    private var isBlockingGesture = false
    private var startY = 0f
    private var startX = 0f

    fun shouldBlockEvent(ev: MotionEvent?, resources: Resources, enabled : Boolean = true): Boolean {
        if (!enabled || ev == null) {
            return false
        }
        // Height comes from system metrics, while density comes from the passed resources. With
        // height 2400 and density 3, the band starts at 2400 − 288 = 2112.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Gestures starting within the bottom band (twice 48dp) may be blocked
        val bottomThreshold = screenHeight - 48 * resources.displayMetrics.density * 2

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
                isBlockingGesture = startY > bottomThreshold
            }
            MotionEvent.ACTION_MOVE -> {
                if (isBlockingGesture) {
                    val distanceY = startY - ev.y
                    val distanceX = abs(ev.x - startX)
                    if (distanceY > CLICK_THRESHOLD && distanceY > distanceX) {
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasBlocking = isBlockingGesture
                // The flag is cleared before the check, so the next gesture starts unarmed even
                // when this call returns true.
                isBlockingGesture = false
                if (wasBlocking) {
                    val distanceY = startY - ev.y
                    val distanceX = abs(ev.x - startX)
                    if (distanceY > CLICK_THRESHOLD && distanceY > distanceX) {
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object {
        private const val CLICK_THRESHOLD = 100
    }
}
