/*
 * Saved state for a suspended BucketPagingSource.load call, holding page, page size, load params
 * and the resumed result; invokeSuspend re-enters load with this object.
 */
package app.gallery;

import androidx.paging.PagingSource;

/**
 * Continuation holding the suspended state of {@link BucketPagingSource#load}.
 */
public final class BucketLoadContinuation extends wg.c_2 {

    public final BucketPagingSource source;
    
    public int page;
    public int pageSize;
    public int resultState;
    public PagingSource.LoadParams loadParams;
    public Object result;

    public BucketLoadContinuation(BucketPagingSource bucketPagingSource, ug.a continuation) {
        super(continuation);
        this.source = bucketPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of resultState stay as they were when load
        // suspended.
        this.resultState |= Integer.MIN_VALUE;
        // Params are passed as null, so the resumed load call works only from the fields saved
        // here.
        return this.source.load(null, this);
    }
}
