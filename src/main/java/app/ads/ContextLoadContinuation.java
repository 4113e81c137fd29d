/*
 * Saves the context, key, counter, label and last result of a suspended
 * NativeAdManager2.preloadNativeAd call, and resumes it by calling that method again with this
 * object.
 */
package app.ads;

import android.content.Context;

public final class ContextLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public int label;
    public final NativeAdManager2 owner;
    public Context context;
    public Object result;
    public String key;

    public ContextLoadContinuation(NativeAdManager2 nativeAdManager2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = nativeAdManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resume in label's top bit before the re-entry, which passes nulls and zeros
        // for the regular arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.preloadNativeAd(null, null, null, null, null, null, 0, 0, this);
    }
}
