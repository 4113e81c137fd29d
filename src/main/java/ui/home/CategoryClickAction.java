/*
 * A no-argument callback that, when invoked, passes the captured category's id to onSelect and
 * returns Unit. The kind value picks a branch, but both branches run the same code, so every kind
 * gives the same result.
 */
package ui.home;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryClickAction implements Function0 {
    public CategoryClickAction(final Function1 $onSelect, final Category $category, int kind) {
        this.kind = kind;
        this.onSelect = $onSelect;
        this.category = $category;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The id is read when the callback runs, not when it is built, so onSelect gets
                // whatever getId returns at click time.
                String categoryId = this.category.getId();
                this.onSelect.invoke(categoryId);
                return Unit.INSTANCE;
            }
            default: {
                String categoryId = this.category.getId();
                this.onSelect.invoke(categoryId);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Function1 onSelect;
    public final Category category;
}
