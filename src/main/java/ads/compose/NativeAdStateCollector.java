/*
 * Coroutine body that wires a native ad's state flow to view visibility. It is started through
 * invoke with a CoroutineScope: create copies the captured config and the two view holders into a
 * fresh instance and stores the scope. invokeSuspend then checks that the config is a
 * NativeAdUiConfigImpl. If it is, invokeSuspend attaches a NativeAdVisibilityCoroutine to every
 * emission of the helper's ad-native StateFlow and launches that collection in the same scope. If
 * it is not, nothing is collected. Variants 0 and 1 differ only in the variant number handed to
 * the visibility coroutine.
 */
package ads.compose;

import androidx.compose.runtime.MutableState;

import com.velririo.ads.compose.native_.NativeAdUiConfig;
import com.velririo.ads.compose.native_.NativeAdUiConfigImpl;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * SuspendLambda with arity 2, matching invoke(scope, continuation).
 */
public final class NativeAdStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState layoutState$delegate;
    public final NativeAdUiConfig config;
    /**
     * Set by create to the CoroutineScope passed to invoke. invokeSuspend casts it back, so it
     * must hold a scope before the body runs.
     */
    public Object scope;
    public final MutableState shimmerState$delegate;

    public final int variant;

    public NativeAdStateCollector(NativeAdUiConfig nativeConfig, MutableState layoutRef, MutableState shimmerRef, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.config = nativeConfig;
        this.layoutState$delegate = layoutRef;
        this.shimmerState$delegate = shimmerRef;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0: {
                MutableState shimmerRef = this.shimmerState$delegate;
                NativeAdStateCollector coroutine = new NativeAdStateCollector(this.config, this.layoutState$delegate, shimmerRef, continuation, 0);
                coroutine.scope = obj;
                return coroutine;
            }
            default: {
                MutableState shimmerRef = this.shimmerState$delegate;
                NativeAdStateCollector coroutine = new NativeAdStateCollector(this.config, this.layoutState$delegate, shimmerRef, continuation, 1);
                coroutine.scope = obj;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ((NativeAdStateCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NativeAdStateCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; otherwise the body runs to completion
                // without suspending.
                ResultKt.throwOnFailure(obj);
                NativeAdUiConfig uiConfig = this.config;
                // Any other NativeAdUiConfig skips collection, so its views are never switched by
                // this coroutine.
                if (uiConfig instanceof NativeAdUiConfigImpl) {
                    StateFlow stateFlow = ((NativeAdUiConfigImpl) uiConfig).getNativeAdHelper().getAdNativeState();
                    // The null continuation is acceptable because onEach calls this instance
                    // through invoke, and that call creates a fresh instance with its own
                    // continuation.
                    NativeAdVisibilityCoroutine visibilityCoroutine = new NativeAdVisibilityCoroutine(uiConfig, this.layoutState$delegate, this.shimmerState$delegate, (Continuation) null, 0);
                    // Collection is launched in the captured scope (launchIn),
                    // and this body returns right after.
                    FlowKt.launchIn(FlowKt.onEach(stateFlow, visibilityCoroutine), coroutineScope);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                NativeAdUiConfig uiConfig = this.config;
                if (uiConfig instanceof NativeAdUiConfigImpl) {
                    StateFlow stateFlow = ((NativeAdUiConfigImpl) uiConfig).getNativeAdHelper().getAdNativeState();
                    // Same wiring as variant 0, but the visibility coroutine gets variant 1.
                    NativeAdVisibilityCoroutine visibilityCoroutine = new NativeAdVisibilityCoroutine(uiConfig, this.layoutState$delegate, this.shimmerState$delegate, (Continuation) null, 1);
                    FlowKt.launchIn(FlowKt.onEach(stateFlow, visibilityCoroutine), coroutineScope);
                }
                return Unit.INSTANCE;
            }
        }
    }


}
