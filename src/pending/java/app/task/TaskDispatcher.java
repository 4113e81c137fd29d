/*
 * Runs one of several hand-off jobs as a Runnable, chosen by kind. Three untyped argument fields
 * are cast to whatever types that kind expects. Kinds 0 and 1 compute a result on the current
 * thread and post it through a Handler wrapped in o0. Kind 2 runs a block through runBlocking,
 * kind 3 reports an async timeout, and the remaining kinds call static LibraryViewModel handlers.
 */
package app.task;

import android.os.Handler;

import androidx.room.q0_2;
import androidx.room.r0_2;
import androidx.room.s0_2;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.common.util.concurrent.o0;

import app.adapter.ActionType;
import app.adapter.BillingService;
import app.adapter.GenerationViewModel;
import app.adapter.HomeEvent;
import app.adapter.IncrementVideoContinuation;
import app.adapter.LibraryViewModel;
import app.adapter.PromptContinuation;

import coroutine.CoroutineHelper;
import coroutine.HideBottomSheetAction;

import kotlin.coroutines.ContinuationInterceptor;

import payment.PaidEventAction;

/**
 * Represents runnable dispatcher
 *
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Selects the task performed by {@link #run()}
     */
    public final int kind;

    /**
     * Third task argument
     */
    public Object target;

    /**
     * First task argument
     */
    public Object arg;

    /**
     * Second task argument
     */
    public Object owner;

    /**
     * Creates new instance
     *
     * @param arg    The first argument
     * @param owner  The second argument
     * @param target The third argument
     * @param kind   The kind
     */
    public TaskDispatcher(Object arg, Object owner, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Creates new instance
     */
    public TaskDispatcher() {
        // This form sets kind 1 and leaves arg, owner and target null; they are public and must be
        // assigned before run. Kind 1 posts through owner, so a null owner fails. A null arg only
        // yields a null result, because the exception from the call is swallowed.
        kind = 1;
    }

    /**
     * Creates new instance
     *
     * @param target The executor
     * @param arg    The parameters
     * @param owner  The handler the result is posted to
     */
    public TaskDispatcher(AsyncTaskExecutor target, Object[] arg, Handler owner) {
        kind = 0;
        this.target = target;
        this.arg = arg;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {

            // doInBackground runs on the calling thread. If it throws, nothing is posted and the
            // exception leaves run().
            case 0: {
                Object result = null;
                result = ((AsyncTaskExecutor) target).doInBackground((Object[]) this.arg);
                ((Handler) owner).post(new o0(1, this, false, result));
                break;
            }

            // Any exception from the call is dropped and result stays null, so the worker is still
            // posted a result and receives null on failure.
            case 1: {
                Object result = null;
                try {
                    result = ((androidx.core.provider.d) this.arg).call();
                } catch (Exception e) {
                    // Ignore
                }
                final androidx.core.provider.e_2 worker = (androidx.core.provider.e_2) target;
                ((Handler) owner).post(new o0(8, worker, result));
                break;

            }
            case 2: {
                final HideBottomSheetAction hideBottomSheetAction = (HideBottomSheetAction) this.arg;
                try {
                    // Runs the r0_2 block through runBlocking, in the action's context with its
                    // ContinuationInterceptor element removed. Any throwable cancels the action
                    // with that cause instead of propagating.
                    CoroutineHelper.runBlocking(hideBottomSheetAction.context.minusKey(ContinuationInterceptor.Key), new r0_2((q0_2) owner, hideBottomSheetAction, (s0_2) target, null, 0));
                } catch (Throwable th) {
                    hideBottomSheetAction.cancel(th);
                }
                break;
            }
            case 3: {
                final BillingService e = (BillingService) this.arg;
                final PromptContinuation promptContinuation = (PromptContinuation) owner;
                final ActionType type = (ActionType) target;
                // Reports the timeout to the billing service first, then delivers TIMEOUT with the
                // action type's value to the continuation.
                e.reportFailure(4, zzic.EXECUTE_ASYNC_TIMEOUT, HomeEvent.TIMEOUT);
                promptContinuation.onResult(HomeEvent.TIMEOUT, type.value);
                break;

            }

            // Kinds 4 and 5 pass the three fields straight to static LibraryViewModel handlers,
            // with arg as the view model.
            case 4:
                LibraryViewModel.handleGeneration((LibraryViewModel) this.arg, (GenerationViewModel) owner, (IncrementVideoContinuation) target);
                break;

            case 5:
                LibraryViewModel.handleAction((LibraryViewModel) this.arg, (ActionType) owner, (PromptContinuation) target);
                break;

            // Every kind above 5 ends here, including any unexpected value.
            default:
                LibraryViewModel.handlePaidAction((LibraryViewModel) this.arg, (ActionType) owner, (PaidEventAction) target);
                break;
        }
    }
}
