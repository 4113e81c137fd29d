/*
 * Saved state for a suspended FolderPagingSource.load call, holding page, load params and the
 * resumed result; invokeSuspend re-enters load with this object.
 */
package app.gallery;

import androidx.paging.PagingSource;

/**
 * Continuation holding the suspended state of {@link FolderPagingSource#load}.
 */
public final class FolderLoadContinuation extends wg.c_2 {

    public final FolderPagingSource source;
    public int page;
    public int resultState;
    public Object result;
    public PagingSource.LoadParams loadParams;

    public FolderLoadContinuation(FolderPagingSource folderPagingSource, ug.a continuation) {
        super(continuation);
        this.source = folderPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // -2147483648 equals Integer.MIN_VALUE, so only the sign bit is set and the lower bits are
        // kept.
        this.resultState |= -2147483648;
        return this.source.load(null, this);
    }
}
