package app.calendar;



import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlowCollector implements Flow<Integer> {
    public final int mode;
    public final Flow<String> source;

    public MappedFlowCollector(Flow<String> flow, int mode) {
        this.mode = mode;
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // The limit text as a number, 10 when it is not one (CategoryMergeSource kind 17).
                FlowCollector<String> mergeSource = (value, cont) -> flowCollector.emit(parseOr(value, 10), cont);
                Object collect = this.source.collect(mergeSource, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        }
        // The same with 5 (CategoryMergeSource kind 18).
        FlowCollector<String> mergeSource2 = (value, cont) -> flowCollector.emit(parseOr(value, 5), cont);
        Object collect2 = this.source.collect(mergeSource2, continuation);
        return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
    }

    private static Integer parseOr(String value, int fallback) {
        Integer parsed = kotlin.text.StringsKt.toIntOrNull(value);
        return parsed != null ? parsed : fallback;
    }
}
