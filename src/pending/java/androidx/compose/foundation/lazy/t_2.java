/*
 * Deferred call holding one object and two ints; invoke picks one static call by kind and passes
 * both ints with the object cast to the type that call expects. Kinds 0 and 1 pass a list or grid
 * prefetch strategy, kind 3 passes generation data to parametersOf, and every kind other than 0 to
 * 3 passes an Http2Connection.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.paging.PagingData;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination;

import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

import org.koin.core.parameter.ParametersHolderKt;

public final class t_2 implements Function0 {
    public final int firstArg;
    public final int secondArg;
    public final Object target;
    public final int kind;

    public t_2(Object target, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Sets the same fields as the other constructor with the object moved first to last, so equal
     * values give equal instances' behavior. A target whose type does not match kind only fails
     * with ClassCastException when invoke runs.
     */
    public t_2(int firstArg, int secondArg, Object target, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LazyListStateKt.c(firstArg, secondArg, (LazyListPrefetchStrategy) target);
            case 1:
                return LazyGridStateKt.c(firstArg, secondArg, (LazyGridPrefetchStrategy) target);
            case 2:
                return ((PagingData.Companion) null).d((List) target, firstArg, secondArg);
            case 3:
                return ParametersHolderKt.parametersOf((Destination.Generation.GenerationData) target, firstArg, secondArg);
            default:
                return Http2Connection.ReaderRunnable.b((Http2Connection) target, firstArg, secondArg);
        }
    }
}
