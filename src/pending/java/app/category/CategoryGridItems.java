/*
 * Content lambdas that each draw one category cell: kind 0 draws it in a lazy grid, any other kind
 * in a lazy list. Each call reads the CategoryStyle at the given index and remembers a
 * CategoryClickAction bound to onSelect and that style. It then renders the style with
 * categoryItemCard using the shared selected flag. If Compose reports that nothing changed, the
 * cell is skipped and the earlier output is kept.
 */
package app.category;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle;

import feature.home.components.BeautyStyleCategorySectionKt;
import feature.home.components.CardSizes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryGridItems implements gh.o_2 {
    public final int kind;
    public final List items;
    public final boolean selected;
    public final Function1 onSelect;

    public CategoryGridItems(List items, boolean selected, Function1 onSelect, int kind) {
        this.kind = kind;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When the caller's flags carry no state for the scope, this sets 4 if the scope
                // changed or 2 if it is the same; the next check does the same for the index using
                // 32 or 16.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(lazyGridItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer2.changed(intValue) ? 32 : 16;
                }
                // The body is skipped only when the masked flags equal 146. For example, a caller
                // passing 128 with an unchanged scope and index gives 128|2|16 = 146, so the cell
                // is skipped. A changed scope gives 128|4|16 = 148, which is not 146, so the body
                // runs.
                if (composer2.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, intValue2, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // An index outside items throws here.
                    CategoryStyle categoryStyle = (CategoryStyle) this.items.get(intValue);
                    composer2.startReplaceGroup(1172156304);
                    // Grid cells pass the fixed CardSizes dimensions and no modifier; list cells
                    // instead pass a 130 dp width modifier and zero sizes.
                    float width = CardSizes.itemWidth;
                    float height = CardSizes.itemHeight;
                    boolean z = this.selected;
                    Function1 function1 = this.onSelect;
                    // The non-short-circuit | makes both changed() calls run on every pass, so the
                    // composer records both values each time.
                    boolean changed = composer2.changed(function1) | composer2.changed(categoryStyle);
                    Object rememberedValue = composer2.rememberedValue();
                    // A new action is built only when onSelect or the style differs, or nothing
                    // has been remembered yet; otherwise the stored instance is reused.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new CategoryClickAction(function1, 0, categoryStyle);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    BeautyStyleCategorySectionKt.categoryItemCard(categoryStyle, null, false, z, width, height, (Function0) rememberedValue, composer2, 221184, 6);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Keeps the cell's previous output when the flags show that nothing changed.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                // Same flag handling as the grid branch, applied to the list item scope.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer3.changed(lazyItemScope) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer3.changed(intValue3) ? 32 : 16;
                }
                if (composer3.shouldExecute((intValue4 & 147) != 146, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, intValue4, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    CategoryStyle categoryStyle2 = (CategoryStyle) this.items.get(intValue3);
                    composer3.startReplaceGroup(1953450936);
                    Modifier width_3ABfNKs = SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(130));
                    boolean z2 = this.selected;
                    Function1 function12 = this.onSelect;
                    boolean changed2 = composer3.changed(function12) | composer3.changed(categoryStyle2);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Kind 1 tells CategoryClickAction to forward the CategoryStyle, exactly
                        // as kind 0 does.
                        rememberedValue2 = new CategoryClickAction(function12, 1, categoryStyle2);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    BeautyStyleCategorySectionKt.categoryItemCard(categoryStyle2, width_3ABfNKs, false, z2, 0.0f, 0.0f, (Function0) rememberedValue2, composer3, 48, 52);
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
