/*
 * A Kotlin coroutine lambda that takes a Boolean and writes it into one flag of the MainState held
 * in the view model's _state flow, the flag being chosen by target. invoke builds a fresh copy
 * through create, which stores the Boolean in value, then runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed resume result, then loops on compareAndSet until the new state
 * is stored.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.viewmodel.BaseViewModel;

public final class HomeBannerCollector extends SuspendLambda implements Function2 {

    /**
     * Set by create from its Boolean argument and read by invokeSuspend; a null argument throws
     * NullPointerException on unboxing.
     */
    public boolean value;

    // Which flag of the state receives the value: 0 isPurchase, 1 showHomeBannerHigh, else showHomeBanner.
    public final int target;

    public final MainViewModel viewModel;

    public HomeBannerCollector(MainViewModel viewModel, Continuation continuation, int target) {
        super(2, continuation);
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any target other than 0 or 1 is normalised to 2, which selects the same default branch
        // in invokeSuspend.
        switch (target) {
            case 0: {
                HomeBannerCollector collector = new HomeBannerCollector(viewModel, continuation, 0);
                collector.value = (Boolean) obj;
                return collector;
            }
            case 1: {
                HomeBannerCollector collector = new HomeBannerCollector(viewModel, continuation, 1);
                collector.value = (Boolean) obj;
                return collector;
            }
            default: {
                HomeBannerCollector collector = new HomeBannerCollector(viewModel, continuation, 2);
                collector.value = (Boolean) obj;
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        // All branches are the same; each call works on a new instance from create, so this
        // object's value is left unchanged.
        switch (target) {
            case 0:
                return ((HomeBannerCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HomeBannerCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HomeBannerCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseViewModel model = viewModel;
        switch (target) {
            case 0: {
                boolean flag = this.value;
                // throwOnFailure rethrows the exception if the resume value is a Kotlin Result
                // failure, before any state is written.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = model._state;
                Object current;
                // Retries until compareAndSet succeeds, meaning the flow still held the value read
                // just before; the replacement is built from model.getState(), and mask 95 keeps
                // every field but isPurchase.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, MainState.copy$default((MainState) model.getState(),
                        false, false, 0, 0, false, flag, false, 95)));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean flag = this.value;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = model._state;
                Object current;
                // Mask 126 clears only bit 1, so only showHomeBannerHigh takes flag; the other
                // zero and false arguments are ignored.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, MainState.copy$default((MainState) model.getState(),
                        flag, false, 0, 0, false, false, false, 126)));
                return Unit.INSTANCE;
            }
            default: {
                boolean flag = this.value;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = model._state;
                Object current;
                // Mask 125 clears only bit 2, so only showHomeBanner takes flag.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, MainState.copy$default((MainState) model.getState(),
                        false, flag, 0, 0, false, false, false, 125)));
                return Unit.INSTANCE;
            }
        }
    }
}
