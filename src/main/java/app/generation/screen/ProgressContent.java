/*
 * Maps a progress percentage to the title text, subtitle text and blur radius shown during
 * generation, as a value object with field-wise equality. GenerationViewModel builds one for 0 at
 * start and one for each clamped progress update.
 */
package app.generation.screen;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R;

public final class ProgressContent {
    /**
     * Title and subtitle are Android string resource ids; blurRadius takes its values from the
     * table in forPercent.
     */
    public final int titleResId;
    public final int subtitleResId;
    public final int blurRadius;

    public ProgressContent(int i, int i2, int i3) {
        this.titleResId = i;
        this.subtitleResId = i2;
        this.blurRadius = i3;
    }

    /**
     * The texts and blur for a progress percentage. The bands are half-open. Values of 90 and
     * above, negatives and NaN all fall through to the final entry. The blur drops from 100 to 5
     * as the percentage rises.
     */
    public static ProgressContent forPercent(float percent) {
        // The first two bands share the masking texts and differ only in blur: for example, 5
        // gives blur 100 and 25 gives blur 80.
        if (percent >= 0.0f && percent < 10.0f) {
            return new ProgressContent(R.string.generation_title_masking_layout, R.string.generation_subtitle_masking_layout, 100);
        }
        if (percent >= 10.0f && percent < 30.0f) {
            return new ProgressContent(R.string.generation_title_masking_layout, R.string.generation_subtitle_masking_layout, 80);
        }
        if (percent >= 30.0f && percent < 50.0f) {
            return new ProgressContent(R.string.generation_title_background_cleanup, R.string.generation_subtitle_background_cleanup, 60);
        }
        if (percent >= 50.0f && percent < 70.0f) {
            return new ProgressContent(R.string.generation_title_denoise_texture, R.string.generation_subtitle_denoise_texture, 40);
        }
        if (percent >= 70.0f && percent < 90.0f) {
            return new ProgressContent(R.string.generation_title_lighting_color, R.string.generation_subtitle_lighting_color, 20);
        }
        // For example, 95, or 100 after clamping in updateProgress, lands here with blur 5.
        return new ProgressContent(R.string.generation_title_final_polish, R.string.generation_subtitle_final_polish, 5);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressContent)) {
            return false;
        }
        ProgressContent progressContent = (ProgressContent) obj;
        return this.titleResId == progressContent.titleResId && this.subtitleResId == progressContent.subtitleResId && this.blurRadius == progressContent.blurRadius;
    }

    public final int hashCode() {
        // Combines the three fields with a multiplier of 31, using the same fields that equals
        // compares, so equal objects hash alike.
        return Integer.hashCode(this.blurRadius) + (Integer.hashCode(this.subtitleResId) + Integer.hashCode(this.titleResId) * 31) * 31;
    }

    public final String toString() {
        return "ProgressContent(titleResId=" + this.titleResId + ", subtitleResId=" + this.subtitleResId + ", blurRadius=" + this.blurRadius + ")";
    }
}
