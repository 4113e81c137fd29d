package app.analytics

import android.util.Log
import app.batch.GenerationMode

/**
 * Route tracking of the ads library: which generation screen was opened.
 */
object MsLibAdsAnalytics {
    fun trackRouteScreen(mode: GenerationMode) {
        Log.d("MsLibAdsAnalytics", "route_screen ${mode.name.lowercase()}")
    }
}
