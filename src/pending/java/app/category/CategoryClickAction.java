/*
 * No-argument click callback that passes its captured item to onClick. CategoryGridItems creates
 * kind 0 for grid cells and kind 1 for row cells, and both pass the CategoryStyle itself. Any
 * other kind passes an OnLanguageSelected that wraps a LanguageItem's code.
 */
package app.category;

import app.language.LanguageItem;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import language.OnLanguageSelected;

public final class CategoryClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final Object item;

    public CategoryClickAction(Function1 onClick, int kind, Object item) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The item's type must match the kind; a mismatch throws ClassCastException when the click
        // fires, not when the action is built.
        switch (this.kind) {
            case 0:
            {
                CategoryStyle categoryStyle = (CategoryStyle) this.item;
                CategoryStyle it = categoryStyle;
                onClick.invoke(it);
                return Unit.INSTANCE;
            }
            case 1:
            {
                CategoryStyle categoryStyle2 = (CategoryStyle) this.item;
                CategoryStyle it2 = categoryStyle2;
                onClick.invoke(it2);
                return Unit.INSTANCE;
            }
            default:
                // Only the language code is forwarded, not the LanguageItem.
                String str = ((LanguageItem) this.item).code;
                onClick.invoke(new OnLanguageSelected(str));
                return Unit.INSTANCE;
        }
    }
}
