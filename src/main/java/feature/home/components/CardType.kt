package feature.home.components

/**
 * The three feature cards on Home.
 */
enum class CardType {
    IMAGE_TO_IMAGE,
    IMAGE_TO_VIDEO,
    TEXT_TO_IMAGE,
}
