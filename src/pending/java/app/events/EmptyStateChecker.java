/*
 * Suspend block, run with a CoroutineScope receiver, that tells ImageSelectionViewModel whether a
 * paging list has no items. When the check is enabled it sends OnImagesEmptyStateChanged with
 * isEmpty true only for zero items: a count of 0 gives true, a count of 12 gives false. When the
 * check is disabled it sends nothing. It never suspends and always completes with Unit.
 */
package app.events;

import androidx.paging.compose.LazyPagingItems;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EmptyStateChecker extends SuspendLambda implements Function2 {
    public final boolean $isEmptyCheckEnabled;

    public final ImageSelectionViewModel $viewModel;

    public final LazyPagingItems $items;

    public EmptyStateChecker(boolean $isEmptyCheckEnabled, ImageSelectionViewModel $viewModel, LazyPagingItems $items, Continuation $completion) {
        super(2, $completion);
        this.$isEmptyCheckEnabled = $isEmptyCheckEnabled;
        this.$viewModel = $viewModel;
        this.$items = $items;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        if ($isEmptyCheckEnabled) {
            OnImagesEmptyStateChanged action = new OnImagesEmptyStateChanged($items.getItemCount() == 0);
            $viewModel.onAction(action);
        }
        return Unit.INSTANCE;
    }
    /**
     * Builds a fresh instance from the captured flag, view model and items. The scope argument is
     * dropped because the body never reads it.
     */
    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        ImageSelectionViewModel viewModel = this.$viewModel;
        LazyPagingItems items = this.$items;
        return new EmptyStateChecker($isEmptyCheckEnabled, viewModel, items, $completion);
    }
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The casts require a CoroutineScope and a Continuation. The new copy is started with Unit
        // as its resumption value.
        return ((EmptyStateChecker) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
