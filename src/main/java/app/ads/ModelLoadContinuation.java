/*
 * Suspended state of BaseAdManager.isRemoteAllowed, holding a DataKey, the label and the last
 * result.
 */
package app.ads;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey;

public final class ModelLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final BaseAdManager owner;
    public DataKey dataKey;
    public Object result;

    public ModelLoadContinuation(BaseAdManager baseAdManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = baseAdManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the re-entry in label's top bit; the DataKey argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isRemoteAllowed(null, this);
    }
}
