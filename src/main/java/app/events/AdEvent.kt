package app.events

/**
 * What a rewarded ad reports to the screens listening on [AdEventBus].
 */
sealed class AdEvent {
    object RewardEarned : AdEvent()
    object LoadFailed : AdEvent()
    object Closed : AdEvent()
}
