/*
 * Each instance fixes its target when it is constructed; invoke sets that holder's value to null
 * and returns Unit.
 */
package resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Resets one of the two states of LocalAppState to null, chosen by action.
public final class ClearAction implements Function0 {
    public final int action;
    public final LocalAppState appState;

    public ClearAction(LocalAppState appState, int action) {
        this.action = action;
        this.appState = appState;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects secondaryState; every other action value, negatives included, clears
        // primaryState.
        switch (this.action) {
            case 0:
                this.appState.secondaryState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.appState.primaryState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
