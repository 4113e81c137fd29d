/*
 * Turns a two-object capture into a Function1: first and second are fixed at construction, and the
 * call's argument becomes the third parameter of a static function picked by kind. Each branch
 * casts the captured objects and the argument to the types its target needs. Kinds 0–5 serve
 * animation, 6–10 text selection and context menus, and 11–18 the runtime, fonts, editing and view
 * models. Kinds 19–26 and 28 onward run work and database steps that take an i3.a argument, and 27
 * serves image painter state. A wrong pairing of kind and captured types is detected only when
 * invoke runs.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.os.Parcel;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao_Impl;

import c0.y0_2;

import coil3.compose.AsyncImagePainter;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToImageDao_Impl;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.ImageToVideoDao_Impl;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.ImageCategoryEntity;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.VideoCategoryEntity;
import com.velririo.billing.component.VslBillingComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rh.c0_2;

/**
 * Because both captured references are final, repeated calls differ only in their argument.
 */
public final class g_2 implements Function1 {
    /**
     * Values 0–28 each have a branch. Any other value, negative ones included, goes to the default
     * ImageToVideoDao_Impl branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * The order is kind, then first, then second. In every case first supplies the target's first
     * parameter and second its second.
     */
    public g_2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Cases 0 and 2–5 receive a DisposableEffectScope as the argument. Case 1 receives
                // an AnimationScope instead.
                return InfiniteTransitionKt.b((InfiniteTransition) this.first, (InfiniteTransition.TransitionAnimationState) this.second, (DisposableEffectScope) obj);
            case 1:
                return SuspendAnimationKt.c((Function2) this.first, (TwoWayConverter) this.second, (AnimationScope) obj);
            case 2:
                return Transition.b((c0_2) this.first, (Transition) this.second, (DisposableEffectScope) obj);
            case 3:
                return TransitionKt.e((Transition) this.first, (Transition) this.second, (DisposableEffectScope) obj);
            case 4:
                return TransitionKt.h((Transition) this.first, (Transition.DeferredAnimation) this.second, (DisposableEffectScope) obj);
            case 5:
                return TransitionKt.g((Transition) this.first, (Transition.TransitionAnimationState) this.second, (DisposableEffectScope) obj);
            case 6:
                // The argument here is the Offset, while a Function0 and a ContextMenuState are
                // captured.
                return ContextMenuAreaKt.c((Function0) this.first, (ContextMenuState) this.second, (Offset) obj);
            case 7:
                return SelectionContainerKt.l((c0_2) this.first, (Clipboard) this.second, (AnnotatedString) obj);
            case 8:
                // The captured second is itself a Function1 and is handed on uncalled to
                // SelectionManager.b.
                return SelectionManager.b((SelectionManager) this.first, (Function1) this.second, (Selection) obj);
            case 9:
                return SelectionManagerKt.b((SelectionManager) this.first, (ContextMenuState) this.second, (ContextMenuScope) obj);
            case 10:
                return SelectionManager_androidKt.h((SelectionManager) this.first, (Context) this.second, (TextContextMenuBuilderScope) obj);
            case 11:
                // Both the captured second and the argument are Throwables, so the target receives
                // two separate exceptions.
                return Recomposer.g((Recomposer) this.first, (Throwable) this.second, (Throwable) obj);
            case 12:
                // The argument is passed without a cast, as in cases 13 and 18, so any object type
                // is accepted here.
                return Recomposer.b((ControlledComposition) this.first, (y0_2) this.second, obj);
            case 13:
                return Operations.a((Operations) this.first, (String) this.second, obj);
            case 14:
                // Combines a captured Parcel and ClassLoader with the Integer argument supplied at
                // call time.
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) this.first, (ClassLoader) this.second, (Integer) obj);
            case 15:
                // The argument itself is a Function1, passed along with the captured resolver and
                // request.
                return FontFamilyResolverImpl.c((FontFamilyResolverImpl) this.first, (TypefaceRequest) this.second, (Function1) obj);
            case 16:
                return TypefaceRequestCache.a((TypefaceRequestCache) this.first, (TypefaceRequest) this.second, (TypefaceResult) obj);
            case 17:
                // Both first and the argument are EditCommands, with the processor captured
                // between them.
                return EditProcessor.a((EditCommand) this.first, (EditProcessor) this.second, (EditCommand) obj);
            case 18:
                return ViewModelStoreNavEntryDecorator.d((Function0) this.first, (ViewModelStore) this.second, obj);
            case 19:
                // Cases 19–23, 26, 28 and the default case each pair a DAO with one entity. The
                // i3.a argument is the only value that changes per call.
                return DependencyDao_Impl.b((DependencyDao_Impl) this.first, (Dependency) this.second, (i3.a) obj);
            case 20:
                return PreferenceDao_Impl.c((PreferenceDao_Impl) this.first, (Preference) this.second, (i3.a) obj);
            case 21:
                return SystemIdInfoDao_Impl.e((SystemIdInfoDao_Impl) this.first, (SystemIdInfo) this.second, (i3.a) obj);
            case 22:
                return WorkNameDao_Impl.c((WorkNameDao_Impl) this.first, (WorkName) this.second, (i3.a) obj);
            case 23:
                return WorkProgressDao_Impl.d((WorkProgressDao_Impl) this.first, (WorkProgress) this.second, (i3.a) obj);
            case 24:
                // Unlike the DAO cases, first here is a Data value (a WorkInfo.State in case 25)
                // and second a String. These go to static WorkSpecDao_Impl functions.
                return WorkSpecDao_Impl.R((Data) this.first, (String) this.second, (i3.a) obj);
            case 25:
                return WorkSpecDao_Impl.d((WorkInfo.State) this.first, (String) this.second, (i3.a) obj);
            case 26:
                return WorkTagDao_Impl.a((WorkTagDao_Impl) this.first, (WorkTag) this.second, (i3.a) obj);
            case 27:
                // Two captured MutableStates are passed with the AsyncImagePainter.State given at
                // call time.
                return VslBillingComponentKt.updateFromPainterState((MutableState) this.first, (MutableState) this.second, (AsyncImagePainter.State) obj);
            case 28:
                return ImageToImageDao_Impl.insertCategoryTx((ImageToImageDao_Impl) this.first, (ImageCategoryEntity) this.second, (i3.a) obj);
            default:
                // Kind 29 and every kind not listed above end here.
                return ImageToVideoDao_Impl.insertCategoryTx((ImageToVideoDao_Impl) this.first, (VideoCategoryEntity) this.second, (i3.a) obj);
        }
    }
}
