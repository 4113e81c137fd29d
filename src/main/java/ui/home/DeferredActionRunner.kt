package ui.home

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.home.MainViewModel
import app.home.saveRatedFlag
import com.elrino.rates.ModuleRate
import com.elrino.rates.model.RateResult
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Back on Home: the app leaves when the user has rated it or remote config turns the rate dialog
 * off; otherwise the rate dialog shows. Without an activity nothing happens.
 */
fun deferredActionRunner(activity: Activity?, ratedApp: Boolean, showRate: Boolean, viewModel: MainViewModel) {
    if (activity == null) return
    if (ratedApp || !showRate) {
        activity.finish()
        return
    }
    // The rate dialog needs a support fragment manager, so an activity that is not a
    // FragmentActivity just finishes.
    val fragmentActivity = activity as? FragmentActivity
    if (fragmentActivity == null) {
        activity.finish()
        return
    }
    FirebaseAnalytics.getInstance(activity).logEvent("joined_rating_event", null)
    ModuleRate.showRateWithoutBottomSheet(
        supportFragmentManager = fragmentActivity.supportFragmentManager,
        onRateSuccess = { result ->
            // Only a rating stores true (and logs rated_event); any other result stores false.
            val rated = result is RateResult.RateSuccess
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.saveRatedFlag(rated) }
            if (rated) FirebaseAnalytics.getInstance(activity).logEvent("rated_event", null)
        },
        onRateComplete = {},
        onDismiss = {},
    )
}
