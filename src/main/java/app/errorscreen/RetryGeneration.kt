/*
 * Event asking the screen's owner to run generation again with the given data and attempt counts.
 */
package app.errorscreen

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData

data class RetryGeneration(
    val data: GenerationData,
    val currentAttemptCount: Int,
    val requiredAttemptCount: Int
) : ErrorEvent()
