/*
 * One-argument callback holding three objects and a flag; invoke casts the argument to the
 * receiver each kind expects and forwards it with the stored values. Kind 0 passes a content draw
 * scope, 1 a graphics layer scope, 2 combined load states, 3 a throwable with a worker, and any
 * other kind a lazy list scope that it fills with category items.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadType;
import androidx.paging.MutableCombinedLoadStateCollection;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerWrapper;

import app.category.CategoryGridItems;
import app.category.ItemClickMapper;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category;

import com.velririo.tutorial.vsltemplate4.onboarding.ob5.SwitchLambda;

import ui.home.LambdaDispatcher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * General constructor; kinds 0 and 3 have no dedicated constructor and are built here, with
     * the flag after the three objects.
     */
    public i_2(Object first, Object second, Object third, boolean enabled, int kind) {
        this.kind = kind;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }
    /**
     * Fixes kind 4: first is the item list, second the category and third the selection callback.
     */
    public i_2(List items, Category category, boolean enabled, Function1 onSelect) {
        kind = 4;
        this.first = items;
        this.second = category;
        this.enabled = enabled;
        this.third = onSelect;
    }
    /**
     * Fixes kind 2; the flag comes first and the collection is stored third.
     */
    public i_2(boolean enabled, LoadType loadType, LoadState state, MutableCombinedLoadStateCollection collection) {
        kind = 2;
        this.enabled = enabled;
        this.first = loadType;
        this.second = state;
        this.third = collection;
    }
    /**
     * Fixes kind 1; the last flag is stored in enabled.
     */
    public i_2(Animatable animatable, ModalWideNavigationRailState modalState, RailPredictiveBackState backState, boolean fullyExpandedPreBreakpoint) {
        kind = 1;
        this.first = animatable;
        this.second = modalState;
        this.third = backState;
        this.enabled = fullyExpandedPreBreakpoint;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                Function0 onLongClick = (Function0) first;
                ImageBitmap image = (ImageBitmap) second;
                ColorFilter filter = (ColorFilter) third;
                ContentDrawScope $this$drawWithContent = (ContentDrawScope) p0;
                return AndroidSelectionHandles_androidKt.e(onLongClick, enabled, image, filter, $this$drawWithContent);
            case 1:
                return WideNavigationRailKt.i((Animatable) first, (ModalWideNavigationRailState) second, (RailPredictiveBackState) third, enabled, (GraphicsLayerScope) p0);
            case 2:
                CombinedLoadStates combinedLoadStates = (CombinedLoadStates) p0;
                return MutableCombinedLoadStateCollection.b(enabled, (LoadType) first, (LoadState) second, (MutableCombinedLoadStateCollection) third, combinedLoadStates);
            case 3:
                // For kind 3 first must be a ListenableWorker and second a String, or the cast
                // throws.
                Throwable th = (Throwable) p0;
                return WorkerWrapper.b((ListenableWorker) first, enabled, (String) second, (WorkerWrapper) third, th);
            default:
                // Emits one item per list entry, so an empty list emits none; the first mapper,
                // built with the category, supplies each item's key, the second its content type,
                // and the composable lambda renders the row with the flag and callback.
                LazyListScope $this$LazyColumn = (LazyListScope) p0;
                $this$LazyColumn.items(((List) first).size(), new ItemClickMapper(1, (List) first, new SwitchLambda((Category) second, 21)), new ItemClickMapper(2, (List) first, new LambdaDispatcher(10)), ComposableLambdaKt.composableLambdaInstance(802480018, true, new CategoryGridItems((List) first, enabled, (Function1) third, 1)));
                return Unit.INSTANCE;
        }
    }
}
