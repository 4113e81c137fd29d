/*
 * Runs one of two collection modes, chosen by which constructor built the object. Mode 0 collects
 * the source through a PreferenceCollector that carries the default value and the key. Mode 1
 * pairs the source with a second one and runs them through the transform. In both branches a
 * COROUTINE_SUSPENDED result is returned unchanged and any other result becomes Unit.
 */
package app.billing.datastore;

import ads.preload.PreferenceCollector;

import androidx.datastore.preferences.core.Preferences;

import gh.n_2;

import kotlin.Unit;

import app.events.y_2;

import rh.d2_2;

import app.ui.compose.a1_2;
import app.ui.compose.k_2;
import app.ui.compose.l_2;

import vh.o_2;

import wg.i_2;

public final class PreferenceFlow implements k_2 {

    public final k_2 source;
    /**
     * In mode 1 this holds the second source rather than a default value.
     */
    public final Object defaultValue;
    /**
     * Holds the Preferences.Key in mode 0 and the transform in mode 1, so each cast in collect has
     * to match the mode.
     */
    public final Object key;
    public final int mode;

    public PreferenceFlow(k_2 source, Object defaultValue, Preferences.Key key) {
        this.mode = 0;
        this.source = source;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public PreferenceFlow(k_2 source, k_2 flow2, n_2 transform) {
        this.mode = 1;
        this.source = source;
        this.defaultValue = flow2;
        this.key = (i_2) transform;
    }

    @Override
    public final Object collect(l_2 flowCollector, ug.a continuation) {
        switch (this.mode) {
            case 0:
                Object collect = this.source.collect(new PreferenceCollector(flowCollector, this.defaultValue, (Preferences.Key) this.key, 1), continuation);
                vg.a coroutineSingletons = vg.a.COROUTINE_SUSPENDED;
                // Every result that is not the marker has already become Unit here, so the return
                // line can only yield the marker or Unit.
                if (collect != coroutineSingletons) {
                    collect = Unit.INSTANCE;
                }
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            default:
                // combines the two flows and emits the transformed pairs
                k_2[] flowArr = {this.source, (k_2) this.defaultValue};
                // The transform stored in key is cast back to n_2 for the block that builds each
                // emitted value.
                y_2 transformBlock = new y_2((n_2) (i_2) this.key, null);
                o_2 combineBlock = new o_2(flowArr, a1_2.a, transformBlock, flowCollector, null);
                d2_2 scope = new d2_2(continuation.getContext(), continuation, 1);
                Object combine = x8.r_2.l(scope, true, scope, combineBlock);
                vg.a coroutineSingletons2 = vg.a.COROUTINE_SUSPENDED;
                if (combine != coroutineSingletons2) {
                    combine = Unit.INSTANCE;
                }
                return combine == coroutineSingletons2 ? combine : Unit.INSTANCE;
        }
    }
}
