/*
 * Adapts a composable call to Function2, taking a Composer and a boxed Integer and calling one
 * composable function with the captured target and index. The kind value chooses which function
 * runs and the type target is cast to. Cases 0–5 and 7–10 hand index and the unboxed int straight
 * through. Case 6 and the default case drop the Integer's value and instead pass
 * updateChangedFlags(index | 1).
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation3.runtime.NavEntry;

import coil3.compose.SingletonImageLoadersKt;

import com.velririo.billing.ui.VslBillingActivity;
import com.velririo.billing.ui.VslBillingViewModel;
import com.velririo.billing.ui.screen.BillingScreenKt;
import com.velririo.billing.ui.tools.VslToolsActivity;

import belnolin.ReasonEvent;
import belnolin.ReasonEventDone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import resource.MessageSeverity;

import app.ui.toast.ToastComposables;

/**
 * The three fields are final, so one instance can be invoked many times and always repeats the
 * same call with only the Composer and the int varying.
 */
public final class d implements Function2 {
    public final int kind;
    /**
     * An int stored at construction and passed on as the second argument of the target call. In
     * case 6 and the default case it is instead the source of the flags.
     */
    public final int index;
    /**
     * An object whose runtime type has to match the kind. A mismatch surfaces as
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    /**
     * Note the argument order: target, then index, then kind. This differs from the order in which
     * the fields are declared.
     */
    public d(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0–10 have their own branches. Every other value, negatives included, reaches the
        // default branch, which treats target as a MessageSeverity.
        switch (kind) {
            case 0:
                InfiniteTransition infiniteTransition = (InfiniteTransition) this.target;
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if obj2 is null. The same holds in each
                // branch that calls intValue.
                int intValue = ((Integer) obj2).intValue();
                return InfiniteTransition.a(infiniteTransition, this.index, composer, intValue);
            case 1:
                gh.n_2 contentSlot = (gh.n_2) this.target;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return LazySaveableStateHolderKt.c(contentSlot, this.index, composer2, intValue2);
            case 2:
                PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider) this.target;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return PagerLazyLayoutItemProvider.a(pagerLazyLayoutItemProvider, this.index, composer3, intValue3);
            case 3:
                // Same pattern as the neighbouring cases, written inline: target as
                // TextFieldSelectionManager, then index, Composer and the int.
                return CoreTextFieldKt.j((TextFieldSelectionManager) this.target, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                TextLinkScope textLinkScope = (TextLinkScope) this.target;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return TextLinkScope.m(textLinkScope, this.index, composer4, intValue4);
            case 5:
                NavEntry navEntry = (NavEntry) this.target;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return NavEntry.a(navEntry, this.index, composer5, intValue5);
            case 6:
                ((Integer) obj2).getClass();
                // OR-ing 1 sets the lowest bit of index before updateChangedFlags runs. For
                // example, index 4 becomes 5, and index 5 stays 5.
                ReasonEventDone.render((ReasonEvent) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                // This branch returns Unit.a itself rather than any result from render.
                return Unit.a;
            case 7:
                Function1 function1 = (Function1) this.target;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return SingletonImageLoadersKt.a(function1, this.index, composer6, intValue6);
            case 8:
                VslBillingActivity vslBillingActivity = (VslBillingActivity) this.target;
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return VslBillingActivity.recomposeContent(vslBillingActivity, this.index, composer7, intValue7);
            case 9:
                VslBillingViewModel vslBillingViewModel = (VslBillingViewModel) this.target;
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return BillingScreenKt.renderSubItems(vslBillingViewModel, this.index, composer8, intValue8);
            case 10:
                VslToolsActivity vslToolsActivity = (VslToolsActivity) this.target;
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return VslToolsActivity.recomposeContent(vslToolsActivity, this.index, composer9, intValue9);
            default:
                ((Integer) obj2).intValue();
                ToastComposables.toastIcon((MessageSeverity) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.a;
        }
    }
}
