package app.generation.screen;

import androidx.compose.foundation.text.input.internal.w_2;

import text.TextFormatter;

/**
 * Holds display values built by OneDimensionalWriter.progressContent. Equality compares all three
 * ints, and hashCode combines them in the order title, subtitle, blur.
 */
public final class ProgressContent {
    public final int titleResId;
    public final int subtitleResId;
    public final int blurRadius;

    public ProgressContent(int i, int i2, int i3) {
        this.titleResId = i;
        this.subtitleResId = i2;
        this.blurRadius = i3;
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
        return Integer.hashCode(this.blurRadius) + androidx.datastore.preferences.protobuf.a.b(this.subtitleResId, Integer.hashCode(this.titleResId) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = TextFormatter.startWithTwoInts(this.titleResId, this.subtitleResId, "ProgressContent(titleResId=", ", subtitleResId=", ", blurRadius=");
        return w_2.j(this.blurRadius, ")", builder);
    }
}
