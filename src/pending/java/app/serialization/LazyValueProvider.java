/*
 * Deferred computation over a stored list, selected by a fixed case number. Cases 0 and 1 resolve
 * the list's first element, case 2 passes the whole list to Url.d, and case 3 returns the list's
 * size boxed as an Integer.
 */
package app.serialization;

import io.ktor.http.Url;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.types.ElementProvider;

import okhttp3.Handshake;

public final class LazyValueProvider implements Function0 {
    /**
     * Picks the branch in invoke; it is not a position in the list.
     */
    public final int index;
    public final List sourceList;

    public LazyValueProvider(List list, int i) {
        this.index = i;
        this.sourceList = list;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // An empty list throws IndexOutOfBoundsException here.
                return ((ElementProvider) this.sourceList.get(0)).resolve();
            case 1:
                return ((ElementProvider) this.sourceList.get(0)).resolve();
            case 2:
                return Url.d(this.sourceList);
            case 3:
                return Integer.valueOf(this.sourceList.size());
            case 4:
                return ((Handshake.Companion) null).b(this.sourceList);
            default:
                return ((Handshake.Companion) null).a(this.sourceList);
        }
    }
}
