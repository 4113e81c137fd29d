/*
 * Captures every argument of one ImageEditorScreenKt.ScaffoldContent call, so that invoking it
 * with a Composer repeats that call with the same state, callbacks and flags. The incoming second
 * argument is unboxed and ignored, and the stored kind and kind2 words are used instead.
 */
package app.welvevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.batch.GenerationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapper implements Function2 {

    public final GenerationMode coordinator;
    public final ImageEditorUiState flowCollector;
    /**
     * This boolean is passed unchanged as ScaffoldContent's third argument.
     */
    public final boolean numThreads;
    public final Function0<Unit> function0;
    public final Function0<Unit> function02;
    public final Function0<Unit> function03;
    /**
     * The only callback that takes an Integer; it sits between the third and fourth Function0 in
     * the call's argument order.
     */
    public final Function1<? super Integer, Unit> function1;
    public final Function0<Unit> function04;
    public final Function0<Unit> function05;
    public final Function0<Unit> function06;
    public final Function0<Unit> function07;
    public final Function0<Unit> function08;
    public final int kind;
    public final int kind2;

    public ScreenWrapper(GenerationMode coordinator, ImageEditorUiState flowCollector, boolean numThreads, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function1<? super Integer, Unit> function1, Function0<Unit> function04, Function0<Unit> function05, Function0<Unit> function06, Function0<Unit> function07, Function0<Unit> function08, int kind, int kind2) {

        this.coordinator = coordinator;
        this.flowCollector = flowCollector;
        this.numThreads = numThreads;
        this.function0 = function0;
        this.function02 = function02;
        this.function03 = function03;
        this.function1 = function1;
        this.function04 = function04;
        this.function05 = function05;
        this.function06 = function06;
        this.function07 = function07;
        this.function08 = function08;
        this.kind = kind;
        this.kind2 = kind2;
    }


    @Override
    public Object invoke(Object o1, Object o2) {

        Composer $composer = (Composer) o1;
        ((Integer) o2).intValue();

        // kind | 1 sets the lowest flag bit, so 6 becomes 7, while kind2 goes through
        // updateChangedFlags without that bit.
        ImageEditorScreenKt.ScaffoldContent(this.coordinator, this.flowCollector, this.numThreads, this.function0, this.function02, this.function03, this.function1, this.function04, this.function05, this.function06, this.function07, this.function08, $composer, RecomposeScopeImplKt.updateChangedFlags(this.kind | 1), RecomposeScopeImplKt.updateChangedFlags(this.kind2));
        return Unit.INSTANCE;
    }
}
