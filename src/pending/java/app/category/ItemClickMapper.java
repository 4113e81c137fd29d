/*
 * Maps a numeric index to a value for the list item at that position. Kinds 0 and 1 return
 * whatever the wrapped function returns for the item. Any other kind calls the function only for
 * its effect.
 */
package app.category;

import com.velririo.ads.manager.ItemKeySelector;
import com.velririo.tutorial.vsltemplate4.onboarding.ob5.SwitchLambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.home.LambdaDispatcher;

public final class ItemClickMapper implements Function1 {
    public final int kind;
    public final List items;
    public final Function1 onItemClick;

    public ItemClickMapper(int kind, List items, Function1 onItemClick) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // onItemClick must be the class that the kind expects, otherwise the cast throws.
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                return ((ItemKeySelector) this.onItemClick).invoke(this.items.get(intValue));
            case 1:
                int intValue2 = ((Number) obj).intValue();
                return ((SwitchLambda) this.onItemClick).invoke(this.items.get(intValue2));
            default:
                int intValue3 = ((Number) obj).intValue();
                ((LambdaDispatcher) this.onItemClick).invoke(this.items.get(intValue3));
                // Every index yields this same string, whatever the wrapped function returns.
                return "category_item";
        }
    }
}
