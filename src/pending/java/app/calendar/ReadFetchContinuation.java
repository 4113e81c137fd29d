/*
 * Resumption state for HomeEvent.process: invokeSuspend stores the resumed value, sets the top bit
 * of suspendState and re-enters process with four null arguments and itself. COROUTINE_SUSPENDED
 * is passed through; any other value is wrapped in kotlin.Result.
 */
package app.calendar;

import kotlin.Result;

import vg.CoroutineSingletons;

import wg.ContinuationImpl;

public final class ReadFetchContinuation extends ContinuationImpl {
    public Object resultValue;
    public int suspendState;
    public final HomeEvent owner;

    public ReadFetchContinuation(HomeEvent event, ContinuationImpl completion) {
        super(completion);
        this.owner = event;
    }

    @Override // wg.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.suspendState |= Integer.MIN_VALUE;
        Object process = this.owner.process(null, null, null, null, this);
        if (process == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return process;
        }
        return new Result(process);
    }
}
