package app.batch

import androidx.annotation.StringRes
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * What a generation makes. The navigation graph branches on the ordinal, so the order is fixed:
 * 0 image to image with a style and 1 image to video with a style (both pass through FakeLoading),
 * 2 image to image from a prompt and 3 video from a prompt (both start generation directly).
 * textRes names the mode on the loading screen, labelRes in the editor.
 */
enum class GenerationMode(@StringRes val textRes: Int, @StringRes val labelRes: Int) {
    IMAGE_TO_IMAGE(R.string.generation_mode_image_to_image, R.string.generation_mode_label_image),
    IMAGE_TO_VIDEO(R.string.generation_mode_image_to_video, R.string.generation_mode_label_video),
    IMAGE_TO_IMAGE_PROMPT(R.string.generation_mode_image_to_image, R.string.generation_mode_label_image),
    VIDEO(R.string.generation_mode_image_to_video, R.string.generation_mode_label_video),
    IMAGE(R.string.generation_mode_image, R.string.generation_mode_label_image),
    AUDIO_TO_VIDEO(R.string.generation_mode_audio_to_video, R.string.generation_mode_label_video),
}
