package com.elrino.aigenerate.network.model.aistyle

/**
 * Beauty enhancement features, each with a display name
 */
sealed class BeautyFeature(val displayName: String) {
    // Features with levels
    data class EyeEnhancement(val level: String) : BeautyFeature("Eyes ($level)")
    /**
     * displayName is fixed at construction and embeds the level text. For example, level "2" gives
     * "Smile (2)".
     */
    data class SmileEnhancement(val level: String) : BeautyFeature("Smile ($level)")
    data class VLineShaping(val level: String) : BeautyFeature("V-Line ($level)")

    // Boolean features
    object SkinSmoothing : BeautyFeature("Smooth Skin")
    /**
     * Flag features hold no value, so each is a single shared instance.
     */
    object NoiseReduction : BeautyFeature("Noise Reduction")
    object TeethWhitening : BeautyFeature("Teeth Whitening")

    // Feature with a selected color
    data class LipColor(val color: String) : BeautyFeature("Lip Color ($color)")
}
