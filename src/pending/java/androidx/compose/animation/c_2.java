/*
 * Implements eight single-method callback interfaces in one class, plus a set of static helpers
 * that build a message and always throw. The int kind, fixed at construction, matters only to
 * three methods: getGainFactorAt, invoke(double) and isIncluded each switch on it to choose a
 * static target. The other five interface methods forward the same way whatever kind holds. None
 * of the throwing helpers ever returns normally, so a caller can treat a call to one as the end of
 * its branch.
 */
package androidx.compose.animation;

import android.database.SQLException;
import android.view.SurfaceView;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Player;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.database.DatabaseIOException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

import java.io.IOException;

/**
 * One instance serves whichever of its interfaces the caller holds it as. Only the methods that
 * switch on kind give a different answer for a different kind.
 */
public final class c_2 implements DoubleFunction, ShouldPauseCallback, TextInclusionStrategy, VisualTransformation, DebugViewProvider, ListenerSet.Event, DefaultGainProvider.FadeProvider, CacheKeyFactory {
    /**
     * Set once and never changed. Values 1–6, 9, 10 and 23–25 have their own branches. Any other
     * value, 0 included, reaches the default branch of every switch.
     */
    public final int kind;

    public c_2(int i) {
        this.kind = i;
    }

    // Shared helpers that build a message and throw.
    public static void failWriting(int i, int i2) {
        // The cast makes the message show a character rather than a number. For example, i = 65
        // and i2 = 3 give "Failed writing A at index 3". Casting int to char keeps only the low 16
        // bits of i.
        String s = "Failed writing " + (char) i + " at index " + i2;
        throw new ArrayIndexOutOfBoundsException(s);
    }

    public static void throwIllegalArgumentWithInt(int i, String s) {
        // No separator is added, so s = "size: " and i = 7 produce "size: 7".
        String message = new StringBuilder(s).append(i).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The SQLException becomes the cause of the DatabaseIOException, so its stack trace is kept.
     */
    public static void throwDatabaseIo(SQLException e) throws DatabaseIOException {
        throw new DatabaseIOException(e);
    }

    public static void throwIllegalStateOfTwo(Object obj, Object obj2, String s) {
        // The objects are appended through StringBuilder.append(Object), so a null argument
        // appears as the text "null".
        throw new IllegalStateException(new StringBuilder(s).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateOfThree(String s, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(s).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalArgumentOfFour(String s, Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument is appended directly after the previous one with nothing between them. A
        // caller must put any spacing in s or in the objects.
        String message = new StringBuilder(s).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIoException(String s, Object obj, Throwable e) throws IOException {
        String message = new StringBuilder(s).append(obj).toString();
        // The prefix and obj form the message, and e is kept as the cause of the IOException.
        throw new IOException(message, e);
    }

    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object obj, Object obj2) {
        // This appends to the caller's own builder, so that builder still holds obj and obj2 after
        // the exception is thrown.
        builder.append(obj);
        builder.append(obj2);
        String s = builder.toString();
        throw new IllegalArgumentException(s.toString());
    }

    public static void failArgumentOfFour(String s, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(s).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        // Ignores kind and delegates straight to CacheKeyFactory.a.
        return CacheKeyFactory.a(dataSpec);
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString annotatedString) {
        return VisualTransformation.Companion.a(annotatedString);
    }

    @Override // androidx.media3.common.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return DebugViewProvider.b(i, i2);
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long j, long j2) {
        // Kind 23 goes to d, 24 to c and 25 to b. Every other kind, including the colour-space
        // kinds 1–6, falls through to a.
        switch (kind) {
            case 23:
                return DefaultGainProvider.d(j, j2);
            case 24:
                return DefaultGainProvider.c(j, j2);
            case 25:
                return DefaultGainProvider.b(j, j2);
            default:
                return DefaultGainProvider.a(j, j2);
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // Kinds 1 to 6 map to ColorSpaces a, e, f, c, b and d, in that order. Any other kind, such
        // as 0 or 23, uses Rgb.f.
        switch (kind) {
            case 1:
                return ColorSpaces.a(d);
            case 2:
                return ColorSpaces.e(d);
            case 3:
                return ColorSpaces.f(d);
            case 4:
                return ColorSpaces.c(d);
            case 5:
                return ColorSpaces.b(d);
            case 6:
                return ColorSpaces.d(d);
            default:
                return Rgb.f(d);
        }
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // Kind 9 uses c and kind 10 uses a. Every other kind uses b.
        switch (kind) {
            case 9:
                return TextInclusionStrategy.Companion.c(rect, rect2);
            case 10:
                return TextInclusionStrategy.Companion.a(rect, rect2);
            default:
                return TextInclusionStrategy.Companion.b(rect, rect2);
        }
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public final boolean shouldPause() {
        // The answer does not depend on kind or on any field of this object.
        return LayoutNodeSubcompositionsState.a();
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }
}
