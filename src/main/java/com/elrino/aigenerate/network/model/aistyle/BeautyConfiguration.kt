/*
 * Holds a beauty-edit request whose fields Gson fills from JSON keys such as "eyes" and "vLine".
 * getEnabledFeatures turns non-empty level strings and true flags into BeautyFeature entries, and
 * getFeatureSummary builds display text from that list. hasAnyFeatures repeats the same tests
 * without building the list, so the two must change together when a feature is added.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null rather than
 * failing.
 */
data class BeautyConfiguration(
    @field:SerializedName("eyes")
    val eyeEnhancementLevel: String?,
    @field:SerializedName("file")
    val sourceImagePath: String?,
    @field:SerializedName("smile")
    val smileEnhancementLevel: String?,
    @field:SerializedName("vLine")
    val vLineEnhancementLevel: String?,
    @field:SerializedName("smooth")
    val skinSmoothingEnabled: Boolean?,
    @field:SerializedName("denoise")
    val noiseReductionEnabled: Boolean?,
    @field:SerializedName("lipsColor")
    val lipColorTint: String?,
    @field:SerializedName("teethWhitening")
    val teethWhiteningEnabled: Boolean?
) {
    // Helper to get only the features that are currently enabled
    fun getEnabledFeatures(): List<BeautyFeature> {
        // The order of the add calls fixes the order of names in the summary: eyes, smile, V-line,
        // smoothing, noise, lips, teeth.
        return buildList {
            // Check eye enhancement
            eyeEnhancementLevel?.takeIf { it.isNotEmpty() }?.let {
                // An empty string counts as off, the same as null, but a string of spaces still
                // counts as on.
                add(BeautyFeature.EyeEnhancement(eyeEnhancementLevel))
            }

            // Check smile enhancement
            smileEnhancementLevel?.takeIf { it.isNotEmpty() }?.let {
                add(BeautyFeature.SmileEnhancement(smileEnhancementLevel))
            }

            // Check V-line shaping
            vLineEnhancementLevel?.takeIf { it.isNotEmpty() }?.let {
                add(BeautyFeature.VLineShaping(vLineEnhancementLevel))
            }

            // Check skin smoothing
            if (skinSmoothingEnabled == true) {
                // Comparing with true treats a null flag as off.
                add(BeautyFeature.SkinSmoothing)
            }

            // Check noise reduction
            if (noiseReductionEnabled == true) {
                add(BeautyFeature.NoiseReduction)
            }

            // Check lip color
            lipColorTint?.takeIf { it.isNotEmpty() }?.let {
                add(BeautyFeature.LipColor(lipColorTint))
            }

            // Check teeth whitening
            if (teethWhiteningEnabled == true) {
                add(BeautyFeature.TeethWhitening)
            }
        }
    }

    // Helper to convert to a map of feature keys to their values
    fun toConfigMap(): Map<String, Any?> {
        // Null values are kept, the keys differ from the JSON names, and the source image path is
        // included even though it is not a feature.
        return mapOf(
            "eyeEnhancement" to eyeEnhancementLevel,
            "smileEnhancement" to smileEnhancementLevel,
            "vLineShaping" to vLineEnhancementLevel,
            "skinSmoothing" to skinSmoothingEnabled,
            "noiseReduction" to noiseReductionEnabled,
            "lipColor" to lipColorTint,
            "teethWhitening" to teethWhiteningEnabled,
            "sourceImage" to sourceImagePath
        )
    }

    // Helper to check if any features are enabled
    val hasAnyFeatures: Boolean
        get() = eyeEnhancementLevel?.isNotEmpty() == true ||
                smileEnhancementLevel?.isNotEmpty() == true ||
                vLineEnhancementLevel?.isNotEmpty() == true ||
                skinSmoothingEnabled == true ||
                noiseReductionEnabled == true ||
                lipColorTint?.isNotEmpty() == true ||
                teethWhiteningEnabled == true

    // Helper to get a summary of enabled features
    fun getFeatureSummary(): String {
        val enabledFeatures = getEnabledFeatures()
        // The first branch that matches wins, so the size checks must stay in this order.
        return when {
            enabledFeatures.isEmpty() -> "No enhancements"
            enabledFeatures.size == 1 -> enabledFeatures.first().displayName
            enabledFeatures.size <= 3 -> enabledFeatures.joinToString(", ") { it.displayName }
            else -> {
                // With five features this gives "Eyes (x), Smile (y) +3 more", since 5 - 2 = 3.
                val first2 = enabledFeatures.take(2).joinToString(", ") { it.displayName }
                "$first2 +${enabledFeatures.size - 2} more"
            }
        }
    }
}
