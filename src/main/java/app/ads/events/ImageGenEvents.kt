package app.ads.events

/** Leave the text-to-image screen (through the back interstitial while ads are on). */
object ImageGenEventProceed : ViewEvent()

/** Preload the native ad of the loading screen. */
object ImageGenEventPreloadNative : ViewEvent()

/** Load the next rewarded ad. */
object ImageGenEventBackToStart : ViewEvent()

/** Show the loaded rewarded ad. */
object ImageGenEventWatchReward : ViewEvent()
