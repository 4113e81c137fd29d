/*
 * Holds the arguments of one AppTopBar or VideoPlayer call so that the composable can be called
 * again with them when its scope recomposes. invoke takes the Composer and unboxes the Integer
 * argument, but it passes on only the flags stored at construction.
 */
package androidx.compose.foundation.text.contextmenu.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.beauty.components.BeautyTopBarKt;
import app.beauty.components.VideoPlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambdas handed to ScopeUpdateScope.updateScope: on recomposition each calls its
 * composable again with the captured arguments and the caller's changed flags (low bit set).
 * Kind 0 restarts BeautyTopBarKt.AppTopBar, kind 1 restarts VideoPlayerKt.VideoPlayer.
 */
public final class d implements Function2 {
    /**
     * Only the constructors set kind, to 0 or 1, and invoke treats every value other than 0 as
     * VideoPlayer.
     */
    public final int kind;
    public final String text;
    /**
     * second, third and fourth hold different types for each kind, and invoke casts them back by
     * kind, so the matching constructor must fill them.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Java picks this constructor over the other one by the static types of the second to fourth
     * arguments.
     */
    public d(String title, Function0 onBack, Modifier modifier, Function3 slot, int changed) {
        this.kind = 0;
        this.text = title;
        this.second = onBack;
        this.third = modifier;
        this.fourth = slot;
        this.changed = changed;
    }

    public d(String videoUri, Modifier modifier, Function1 onStateChanged, Function1 onError, int changed) {
        this.kind = 1;
        this.text = videoUri;
        this.second = modifier;
        this.third = onStateChanged;
        this.fourth = onError;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The arguments go back in the order the kind 0 constructor stored them; a
                // mismatch would fail these casts with ClassCastException.
                BeautyTopBarKt.AppTopBar(this.text, (Function0) this.second, (Modifier) this.third, (Function3) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.VideoPlayer(this.text, (Modifier) this.second, (Function1) this.third, (Function1) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
