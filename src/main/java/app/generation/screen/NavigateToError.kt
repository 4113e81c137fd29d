/*
 * This event's four fields match the types and order of the parameters of GenerationScreen's
 * callback.
 */
package app.generation.screen

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination

data class NavigateToError(
    val imageUrl: String,
    val currentAttemptCount: Int,
    val requiredAttemptCount: Int,
    val generationData: Destination.Generation.GenerationData
) : GenerationEvent()
