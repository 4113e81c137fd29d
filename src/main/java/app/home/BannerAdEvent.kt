package app.home

/**
 * What the home banner reported: loaded, failed or reset. Handled by [MainViewModel.handleEvent].
 */
abstract class BannerAdEvent {
    companion object {
        /**
         * A launcher-shortcut action the splash parks until its flow ends; nextScreen reads and
         * clears it.
         */
        @JvmField
        var pendingAction: String? = null
    }
}
