/*
 * Carries the suspended state of NativeAdManager2.buildNativeConfig: a DataKey, two strings, an
 * index, a flag, the label and the last result. It resumes that method by calling it again.
 */
package app.ads;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey;

public final class KeyedLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public int index;
    public int label;
    public final NativeAdManager2 owner;
    public DataKey dataKey;
    public Object result;
    public String key;
    public String name;

    public KeyedLoadContinuation(NativeAdManager2 nativeAdManager2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = nativeAdManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the call as a resumption; the regular arguments are null or
        // zero.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildNativeConfig(null, null, null, null, 0, this);
    }
}
