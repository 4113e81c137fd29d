package app.welvevan

import app.events.UiEvent

/** Asks the screen for the gallery permission, then opens the picker. */
object RequestPermission : UiEvent()

/** Asks the screen to load the next rewarded ad. */
object LoadRewardAd : UiEvent()

/** Asks the screen to preload the native ad. */
object LoadNativeAd : UiEvent()

/** Asks the screen to show the loaded rewarded ad. */
object ShowRewardAd : UiEvent()

/** The user chose premium in the ad sheet. */
object OnPremiumClicked : UiEvent()
