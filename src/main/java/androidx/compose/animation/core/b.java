package androidx.compose.animation.core;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 lambda group; kind picks the body. Kind 18 is the debounced click of
 * ui.compose.lambdas.ComposeLambda: the callback runs only when at least 500 ms have passed since
 * the last accepted click, whose time is kept in lastClickState.
 */
public final class b implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MutableLongState lastClickState;

    public b(int kind, Function0 callback, MutableLongState lastClickState) {
        this.kind = kind;
        this.callback = callback;
        this.lastClickState = lastClickState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            default: {
                long now = System.currentTimeMillis();
                if (now - this.lastClickState.getLongValue() >= 500L) {
                    this.lastClickState.setLongValue(now);
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
