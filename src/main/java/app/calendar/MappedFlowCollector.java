/*
 * Wraps a String flow as an Integer flow: collect hands the downstream collector to a
 * CategoryMergeSource and collects the source into it. Mode 0 gives that CategoryMergeSource 17
 * and any other mode 18; DailyLimitRepository passes 0, ConfigKeyStore 1.
 */
package app.calendar;

import app.welvevan.CategoryMergeSource;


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
                // The limit text as a number, 10 when it is not one.
                CategoryMergeSource mergeSource = new CategoryMergeSource(flowCollector, 17);
                Object collect = this.source.collect(mergeSource, continuation);
                // A suspended source collect returns COROUTINE_SUSPENDED so the caller suspends
                // too; otherwise collection has finished and Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        }
        // The same with 5.
        CategoryMergeSource mergeSource2 = new CategoryMergeSource(flowCollector, 18);
        Object collect2 = this.source.collect(mergeSource2, continuation);
        return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
    }
}
