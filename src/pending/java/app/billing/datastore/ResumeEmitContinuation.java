/*
 * Resumption object for PreferenceCollector.emit. On resume it stores the value in result, sets
 * the top bit of resultState and calls emit again with null and itself.
 */
package app.billing.datastore;

import ads.preload.PreferenceCollector;

import wg.c_2;

public final class ResumeEmitContinuation extends c_2 {

    public Object result;
    public int resultState;

    public final PreferenceCollector collector;

    public ResumeEmitContinuation(PreferenceCollector c, ug.a continuation) {
        super(continuation);
        this.collector = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
