package androidx.compose.foundation.text.contextmenu.provider;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 lambda group; kind picks the body. Kinds 5 (RewardAdLoadJob) and 6 (RewardAdPreloadJob)
 * are the updateLoadingState callbacks handed to the reward ad loader: each writes the loader's
 * Boolean into the captured showAds state.
 */
public final class b implements Function1 {
    public final MutableState state;
    public final int kind;

    public b(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
