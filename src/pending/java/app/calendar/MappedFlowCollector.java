package app.calendar;

import app.billing.datastore.PreferenceFlow;

import app.welvevan.CategoryMergeSource;

import kotlin.Unit;

import app.ui.compose.Flow;
import app.ui.compose.FlowCollector;

import ug.Continuation;

import vg.CoroutineSingletons;

public final class MappedFlowCollector implements Flow {
    public final int mode;
    public final PreferenceFlow source;

    public MappedFlowCollector(PreferenceFlow flow, int mode) {
        this.mode = mode;
        this.source = flow;
    }

    @Override // app.ui.compose.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                CategoryMergeSource mergeSource = new CategoryMergeSource(flowCollector, 17);
                Object collect = this.source.collect(mergeSource, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.a;
        }
        CategoryMergeSource mergeSource2 = new CategoryMergeSource(flowCollector, 18);
        Object collect2 = this.source.collect(mergeSource2, continuation);
        return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.a;
    }
}
