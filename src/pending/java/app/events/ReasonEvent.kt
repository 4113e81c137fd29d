/*
 * Scope extensions that start ad loads in child coroutines, so callers never suspend on them. The
 * native loading preload starts only under a known non-empty image list and a set effect key.
 */
package app.events

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads.RewardAdSource
import app.host.ActivityHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.preloadNativeLoadingIfNeeded(state: State<LibraryState>, effectKey: String?, context: Context) {
    // isImagesEmpty stays null until reported, so null skips the preload just as true does.
    if (state.value.isImagesEmpty == false && effectKey != null) {
            launch {
                preloadNativeLoading(context)
            }
    }
}

fun CoroutineScope.loadRewardAd(adLoader: RewardAdSource, host: ActivityHost?, loaded: MutableState<Boolean>) {
    launch {
        app.generator.ui.loadRewardAd(adLoader, host, loaded)
    }
}
