/*
 * Implements a one-argument function over a list that reads the item at a numeric index and then
 * returns null, whatever the kind.
 */
package app.category;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemGetter implements Function1 {
    public final int kind;
    public final List items;

    public ItemGetter(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    // Reads the item at the index but always reports no content type.
    @Override
    public final Object invoke(Object obj) {
        // Every kind does the same lookup, so kind changes nothing here; an index outside the list
        // still throws from List.get before null is reached.
        switch (this.kind) {
            case 0:
                this.items.get(((Number) obj).intValue());
                break;
            case 1:
                this.items.get(((Number) obj).intValue());
                break;
            default:
                this.items.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
