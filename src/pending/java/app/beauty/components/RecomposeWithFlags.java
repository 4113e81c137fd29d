/*
 * Restart lambda that replays g_2.I on the Composer it is invoked with, passing the captured
 * visibility flag, value and changed flags.
 */
package app.beauty.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeWithFlags implements Function2<Composer, Integer, Unit> {
    public final boolean isVisible;
    public final int value;
    public final int changedFlags;

    public RecomposeWithFlags(boolean isVisible, int value, int changedFlags) {
        this.isVisible = isVisible;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.getClass();
        // Setting the low bit marks the replay as forced; the passed num is only null-checked and
        // otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        com.facebook.appevents.g_2.I(this.isVisible, composer2, this.value, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
