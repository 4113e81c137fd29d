/*
 * Runs one of three suspend actions, chosen by variant. Variants 0 and 1 are identical. They run
 * for each AdNativeState emission, and once the helper holds a native ad, they make the stored
 * FrameLayout visible and hide the stored shimmer. The emitted state value itself is ignored.
 * Variant 2 receives a String: it clears the "PHOTO_PICKER" result in the ResultStore, then sends
 * that string to the ImageEditorViewModel as an OnSourcePhotoUriChanged event. The three Object
 * fields are reused differently by each variant.
 */
package ads.compose;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.MutableState;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ResultStore;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.ads.compose.native_.NativeAdUiConfig;
import com.velririo.ads.compose.native_.NativeAdUiConfigImpl;
import com.velririo.ads.helper.adnative.params.AdNativeState;

import app.welvevan.ImageEditorViewModel;
import app.ads.events.OnSourcePhotoUriChanged;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NativeAdVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Holds the FrameLayout state in variants 0 and 1, and the ResultStore in variant 2.
     */
    public final Object layout$delegate;
    /**
     * Holds the ShimmerFrameLayout state in variants 0 and 1, and the ImageEditorViewModel in
     * variant 2.
     */
    public final Object shimmer$delegate;
    /**
     * The NativeAdUiConfig in variants 0 and 1. In variant 2, it is the String set by create.
     */
    public Object argument;

    /**
     * Always produces variant 2; argument stays unset until create copies in the String.
     */
    public NativeAdVisibilityCoroutine(ResultStore resultStore, ImageEditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.variant = 2;

        this.layout$delegate = resultStore;
        this.shimmer$delegate = viewModel;
    }

    public NativeAdVisibilityCoroutine(NativeAdUiConfig uiState, MutableState layoutRef, MutableState shimmerRef, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;

        this.argument = uiState;
        this.layout$delegate = layoutRef;
        this.shimmer$delegate = shimmerRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new NativeAdVisibilityCoroutine((NativeAdUiConfig) this.argument, (MutableState) this.layout$delegate, (MutableState) this.shimmer$delegate, continuation, 0);
            case 1:
                return new NativeAdVisibilityCoroutine((NativeAdUiConfig) this.argument, (MutableState) this.layout$delegate, (MutableState) this.shimmer$delegate, continuation, 1);
            default:
                NativeAdVisibilityCoroutine coroutine = new NativeAdVisibilityCoroutine((ResultStore) this.layout$delegate, (ImageEditorViewModel) this.shimmer$delegate, continuation);
                coroutine.argument = obj;
                return coroutine;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ((NativeAdVisibilityCoroutine) create((AdNativeState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((NativeAdVisibilityCoroutine) create((AdNativeState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NativeAdVisibilityCoroutine) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The cast requires a NativeAdUiConfigImpl. The collector creates this coroutine
                // only after the same instanceof check. While getNativeAd returns null, both views
                // keep their current visibility.
                if (((NativeAdUiConfigImpl) ((NativeAdUiConfig) this.argument)).getNativeAdHelper().getNativeAd() != null) {
                    FrameLayout frameLayout = (FrameLayout) ((MutableState) this.layout$delegate).getValue();
                    // Both holders are null-checked, because the layout callback may not have
                    // stored the views yet when a state arrives.
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((MutableState) this.shimmer$delegate).getValue();
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (((NativeAdUiConfigImpl) ((NativeAdUiConfig) this.argument)).getNativeAdHelper().getNativeAd() != null) {
                    FrameLayout frameLayout = (FrameLayout) ((MutableState) this.layout$delegate).getValue();
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((MutableState) this.shimmer$delegate).getValue();
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The picker result is cleared before the view model is notified. The string
                // itself is passed on unchecked, so a null string reaches OnSourcePhotoUriChanged
                // as null.
                String str = (String) this.argument;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((ResultStore) this.layout$delegate).setResult("PHOTO_PICKER", null);
                ((ImageEditorViewModel) this.shimmer$delegate).onEvent(new OnSourcePhotoUriChanged(str));
                return Unit.INSTANCE;
            }
        }
    }

}
