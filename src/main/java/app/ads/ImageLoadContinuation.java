/*
 * Keeps the suspended state of BaseAdManager.loadDoubleIds: the activity, two DataKey values,
 * three strings, two flags, the label and the last result.
 */
package app.ads;

import android.app.Activity;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey;

public final class ImageLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Activity activity;
    public boolean flagOne;
    public boolean flagTwo;
    public int label;
    public final BaseAdManager owner;
    public DataKey firstData;
    public DataKey secondData;
    public String firstKey;
    public String secondKey;
    public String thirdKey;
    public Object result;

    public ImageLoadContinuation(BaseAdManager baseAdManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = baseAdManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value delivered by the awaited step is stored before re-entry so the resumed call
        // can read it.
        this.result = obj;
        // The top bit of label records that this is a resumption. loadDoubleIds is then called
        // again with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadDoubleIds(null, null, null, null, null, null, this);
    }
}
