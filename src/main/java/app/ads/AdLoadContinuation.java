/*
 * Holds the suspended state of BaseAdManager.loadAdWhenReady between resumptions. The three
 * callbacks, the key, the label and the last result are kept in fields, and invokeSuspend calls
 * the method again with this object.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final BaseAdManager owner;
    public Function1 onLoaded;
    public Function0 onDismissed;
    public Function0 onFailed;
    public String key;
    public Object result;

    public AdLoadContinuation(BaseAdManager baseAdManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = baseAdManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a re-entry. Every ordinary argument is
        // null, so the resumed call has to rely on the state kept here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAdWhenReady(null, null, null, null, null, null, null, null, this);
    }
}
