package ads.adapter

/**
 * An event the mediation adapters pass to their sink: opened, clicked, impression, closed, or a
 * load failure carrying its error.
 */
abstract class AdEvent

object OnAdClickedEvent : AdEvent() {
    override fun toString(): String = "OnAdClicked"
}

object OnAdClosedEvent : AdEvent() {
    override fun toString(): String = "OnAdClosed"
}

object OnAdImpressionEvent : AdEvent() {
    override fun toString(): String = "OnAdImpression"
}
