package tracking

import android.util.Log

/**
 * Debug counters of how often a composable recomposes; one tracker per composable name.
 */
object RecompositionTrackerFactory {
    private val trackers = HashMap<String, RecompositionTracker>()

    fun create(name: String, tag: String): RecompositionTracker =
        synchronized(trackers) { trackers.getOrPut(name) { RecompositionTracker(name, tag) } }
}

/**
 * Counts the recompositions of one composable and notes which parameters changed since the last
 * one; every [THRESHOLD] passes it logs the count and those parameters.
 */
class RecompositionTracker(private val name: String, private val tag: String) {
    private var count = 0
    private val lastValues = HashMap<String, Any?>()
    private val changed = LinkedHashSet<String>()

    fun trackParameter(name: String, type: String, value: Any?, isStable: Boolean) {
        if (lastValues.containsKey(name) && lastValues[name] != value) {
            changed.add(if (isStable) "$name: $type" else "$name: $type (unstable)")
        }
        lastValues[name] = value
    }

    fun logIfThresholdMet() {
        count++
        if (count % THRESHOLD == 0) {
            Log.d(tag, "$name recomposed $count times; changed parameters: $changed")
            changed.clear()
        }
    }

    private companion object {
        const val THRESHOLD = 10
    }
}
